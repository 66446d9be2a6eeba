/*
 * Shows the quiz's web page. The presenter loads the URL and detaches with the view. The page's
 * interop events go to the injected TradingQuizInteropListener, not to the presenter. All three
 * injected objects come from the host activity's component, so any scoped ones are shared with
 * TradingQuizActivity. close refreshes the session and finishes the host.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.TradingQuizInteropListener
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponentHolder
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The quiz's web page.
 */
class TradingQuizFormFragment : WebViewFragment(), TradingQuizFormView {

    @Inject
    lateinit var presenter: TradingQuizFormPresenter

    @Inject
    lateinit var interopListener: TradingQuizInteropListener

    @Inject
    lateinit var navigator: OnboardingNavigator

    override val webViewName: String = "TradingQuizForm"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onViewCreated uses the presenter.
        ConfirmKnowledgeComponentHolder.from(requireActivity()).inject(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps the quiz's navigation inside this WebView.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Unlike the course form, this form gives interop events to a separate listener rather than to
     * its presenter.
     */
    override fun getInteropListener(): InteropListener = interopListener

    override fun showError() {
        // The dialog goes on the child fragment manager under DIALOG_ERROR, so it belongs to this
        // fragment.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = getString(R.string.form_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    /**
     * The quiz is done: the session is refreshed so the account's requirements are read again.
     */
    override fun close() {
        // These are the same steps as TradingQuizActivity.refreshSession, taken here from the
        // fragment, and requireActivity throws if the fragment is no longer attached.
        navigator.navigateToRefreshSession(requireActivity(), true)
        requireActivity().finish()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DIALOG_ERROR = "form_error"

        fun newInstance(url: String) = TradingQuizFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
