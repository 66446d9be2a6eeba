/*
 * WebView fragment for the professional status application. It is injected in onAttach from the
 * activity's component, loads the url from its arguments through the presenter, and routes the
 * page's interop events to the injected listener. The presenter ends the screen through close,
 * which just finishes the activity, or through finishFlow, which also starts a session refresh
 * first.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusUpgradeInteropListener
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusComponentHolder
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The professional status application's web page.
 */
class ProfessionalStatusUpgradeFormFragment : WebViewFragment(), ProfessionalStatusUpgradeFormView {

    @Inject
    lateinit var navigator: OnboardingNavigator

    @Inject
    lateinit var interopListener: ProfessionalStatusUpgradeInteropListener

    @Inject
    lateinit var formPresenter: ProfessionalStatusUpgradeFormPresenter

    override val webViewName: String = "ProfessionalStatusUpgradeForm"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes after super.onAttach, once requireActivity can return the host.
        ProfessionalStatusComponentHolder.from(requireActivity()).inject(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps page navigation inside this WebView.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The url argument set by newInstance must exist, or !! throws.
        formPresenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is destroyed, so a late send error does not
        // call showError on it.
        formPresenter.detach()
        super.onDestroyView()
    }

    override fun getInteropListener(): InteropListener = interopListener

    override fun showError() {
        // Shown on the child fragment manager; the error is only reported, and the page stays.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = getString(R.string.form_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * The application is sent: the session is refreshed so its new status is read.
     */
    override fun finishFlow() {
        navigator.navigateToRefreshSession(requireActivity(), true)
        requireActivity().finish()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DIALOG_ERROR = "form_error"

        fun newInstance(url: String) = ProfessionalStatusUpgradeFormFragment().apply {
            // The arguments bundle keeps the url across fragment recreation.
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
