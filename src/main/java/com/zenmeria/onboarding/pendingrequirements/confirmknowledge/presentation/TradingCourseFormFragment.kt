/*
 * Shows the course's web page. TradingCourseFormPresenter loads the URL and receives the page's
 * interop events through getInteropListener, then calls close when the page reports that it is
 * finished.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponentHolder
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The course's web page.
 */
class TradingCourseFormFragment : WebViewFragment(), TradingCourseFormView {

    @Inject
    lateinit var presenter: TradingCourseFormPresenter

    override val webViewName: String = "TradingCourseForm"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, so the presenter exists before the view callbacks, and it
        // uses the activity's component, which TradingCourseActivity shares.
        ConfirmKnowledgeComponentHolder.from(requireActivity()).inject(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        // The presenter drops the view before it is torn down, so a late event cannot close
        // through a destroyed view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun getInteropListener(): InteropListener = presenter

    override fun close() {
        // The whole host activity is finished, not just this fragment.
        requireActivity().finish()
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = TradingCourseFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
