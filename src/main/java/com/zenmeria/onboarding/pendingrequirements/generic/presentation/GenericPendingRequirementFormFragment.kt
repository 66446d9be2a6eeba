/*
 * WebView fragment for one requirement's form. The url comes from its arguments, the page's
 * interop events go to the injected listener, and the presenter drives loading, errors and how the
 * screen ends. Injection happens in onAttach through the component obtained for the host activity,
 * and that same component is handed out as the file chooser component. complete and close both
 * finish the host activity; only complete first starts a session refresh.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.filechooser.FileChooserChromeClient
import com.ig.android.core.filechooser.FileChooserComponent
import com.ig.android.core.filechooser.FileChooserContainer
import com.ig.android.core.filechooser.FileChooserFragment
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.generic.GenericPendingRequirementInteropListener
import com.zenmeria.onboarding.pendingrequirements.generic.di.GenericPendingRequirementComponentHolder
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * A requirement's web page; file inputs on the page open the app's file chooser.
 */
class GenericPendingRequirementFormFragment : WebViewFragment(), GenericPendingRequirementFormView, FileChooserContainer {

    @Inject
    lateinit var formPresenter: GenericPendingRequirementFormPresenter

    @Inject
    lateinit var interopListener: GenericPendingRequirementInteropListener

    @Inject
    lateinit var navigator: OnboardingNavigator

    @Inject
    lateinit var fileChooserChromeClient: FileChooserChromeClient

    override val webViewName: String = "GenericPendingRequirementForm"

    /**
     * lazy because requireActivity works only once the fragment is attached. Its first use is in
     * onAttach, after super.onAttach.
     */
    private val component by lazy { GenericPendingRequirementComponentHolder.getInstance(requireActivity()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.injectFragment(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown through the child fragment manager, so the chooser fragment is tied to this
        // fragment's lifecycle.
        FileChooserFragment.show(childFragmentManager)
        // The url argument set by newInstance must be present, or !! throws.
        formPresenter.attach(this, requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes away, so a send that fails later no
        // longer calls showError on a destroyed view.
        formPresenter.detach()
        super.onDestroyView()
    }

    override fun getInteropListener(): InteropListener = interopListener

    override fun getWebChromeClient(): WebChromeClient = fileChooserChromeClient

    override fun getFileChooserComponent(): FileChooserComponent = component

    override fun showError() {
        // The dialog uses the child fragment manager and a fixed tag; the page stays loaded behind
        // it.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = getString(R.string.form_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    /**
     * The requirement is met: the session is refreshed so the account's requirements are read
     * again.
     */
    override fun complete() {
        // The activity finishes right after starting the refresh, so the completed form is not
        // left in the back stack.
        navigator.navigateToRefreshSession(requireActivity(), true)
        requireActivity().finish()
    }

    override fun close() {
        // Cancelling finishes the host activity without any refresh, unlike complete.
        requireActivity().finish()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DIALOG_ERROR = "form_error"

        /**
         * The url travels in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(url: String) = GenericPendingRequirementFormFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
