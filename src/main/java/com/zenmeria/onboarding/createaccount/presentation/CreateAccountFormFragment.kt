/*
 * Hosts the account-application web page in a WebView and passes the presenter's outcomes to the
 * host activity. Loader and error calls go to the activity as a CreateAccountView, cst data opens
 * the navigator's dialog, and back presses step through the page's history. Injection in onAttach
 * must happen before onViewCreated hands the url to the presenter.
 */
package com.zenmeria.onboarding.createaccount.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The application form's web page; its interop events reach [CreateAccountFormPresenter].
 */
class CreateAccountFormFragment : WebViewFragment(), CreateAccountFormView, FragmentBackButtonNavigationHandler {

    @Inject
    lateinit var presenter: CreateAccountFormPresenter

    /**
     * The getter is renamed so the property's JVM getter does not clash with the
     * getInteropListener() override below, which returns this same field.
     */
    @Inject
    @get:JvmName("getInjectedInteropListener")
    lateinit var interopListener: InteropListener

    @Inject
    lateinit var navigator: OnboardingNavigator

    override val webViewName: String = "CreateAccountForm"

    /**
     * This works only when the host is CreateAccountActivity; with any other host the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as CreateAccountActivity).injector.inject(this)
    }

    override fun setUpWebView() {
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always sets the url argument; without it, requireArguments or the !! throws.
        presenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun getInteropListener(): InteropListener = interopListener

    override fun showLoader() {
        (activity as? CreateAccountView)?.showLoadingIndicator()
    }

    override fun sendCstData(cst: String, deeplinkTarget: String) {
        navigator.showDialog(requireActivity(), cst, deeplinkTarget)
    }

    override fun finish() {
        requireActivity().finish()
    }

    override fun showError() {
        (activity as? CreateAccountView)?.showError()
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun goBack() {
        webView.goBack()
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) = CreateAccountFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
