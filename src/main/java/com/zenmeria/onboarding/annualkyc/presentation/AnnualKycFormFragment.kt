/*
 * Shows the form's page in the base web view fragment and acts as the presenter's view. It is
 * injected from the hosting activity's annual KYC component. The presenter is attached once the
 * view exists and detached before the view goes. Web events arrive through the injected interop
 * listener, and the presenter's calls come back as dialog, completion and close actions.
 */
package com.zenmeria.onboarding.annualkyc.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.annualkyc.di.AnnualKycComponentHolder
import com.zenmeria.onboarding.annualkyc.model.AnnualKycFormInteropListener
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The annual KYC form's web page.
 */
class AnnualKycFormFragment : WebViewFragment(), AnnualKycFormView {

    @Inject
    lateinit var navigator: OnboardingNavigator

    @Inject
    lateinit var interopListener: AnnualKycFormInteropListener

    @Inject
    lateinit var presenter: AnnualKYCFormPresenter

    override val webViewName: String = "AnnualKycForm"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects after super.onAttach and before onViewCreated reads the presenter. The component
        // is looked up with the hosting activity, the same lookup the activity makes in its own
        // onCreate.
        AnnualKycComponentHolder.from(requireActivity()).inject(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps page navigation inside this web view instead of handing
        // links to another app.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the address argument set by newInstance; attaching here makes the presenter load
        // it.
        presenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView, so the presenter drops this view and disposes a
        // pending send while the view still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun getInteropListener(): InteropListener = interopListener

    override fun showError() {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = getString(R.string.form_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    /**
     * The form is done: the session is refreshed so its login forms are read again.
     */
    override fun complete() {
        // The true argument is passed straight to the navigator. This screen then finishes, so
        // back does not return to the completed form.
        navigator.navigateToRefreshSession(requireActivity(), true)
        requireActivity().finish()
    }

    override fun close() {
        // Runs the activity's back handling. A dismissible form simply closes; any other form
        // sends the client home.
        requireActivity().onBackPressed()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DIALOG_ERROR = "form_error"

        /**
         * Keeping the address in arguments lets it survive fragment recreation.
         */
        fun newInstance(url: String) = AnnualKycFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
