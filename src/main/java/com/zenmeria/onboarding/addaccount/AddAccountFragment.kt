/*
 * Shows the add-account web form. It takes its component from a ViewModel tied to the activity, so
 * the scoped presenter outlives configuration changes. Each view attaches that presenter and
 * detaches it on destroy. The interop listener passes web events to the presenter, which answers
 * with an error dialog or close.
 */
package com.zenmeria.onboarding.addaccount

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.onboarding.OnboardingParentApp
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.web.InteropListener
import com.zenmeria.onboarding.web.WebViewFragment
import kotlinx.android.synthetic.main.webview.*
import javax.inject.Inject

/**
 * The add-account form's web page.
 */
class AddAccountFragment : WebViewFragment(), AddAccountView {

    @Inject
    lateinit var presenter: AddAccountPresenter

    @Inject
    lateinit var interopListener: AddAccountInteropListener

    override val webViewName: String = "AddAccountForm"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before any view exists. The holder is keyed on the activity,
        // so re-created fragments get the same component.
        ViewModelProviders.of(requireActivity()).get(ComponentHolder::class.java).component.inject(this)
    }

    override fun setUpWebView() {
        // A plain WebViewClient keeps navigation inside the form's WebView.
        webView.webViewClient = WebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was built without newInstance's url argument.
        presenter.attach(this, requireActivity(), requireArguments().getString(ARG_URL)!!)
    }

    override fun onDestroyView() {
        // Clears the presenter's references to this view and the activity, since the scoped
        // presenter lives longer than this fragment.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Supplies the injected listener that turns the form's events into presenter calls.
     */
    override fun getInteropListener(): InteropListener = interopListener

    override fun showError() {
        // Shown on the child fragment manager under a fixed tag.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = getString(R.string.form_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun close() {
        // Closing the form finishes the whole host activity.
        requireActivity().finish()
    }

    /**
     * Keeps the component, and the scoped presenter with it, across configuration changes.
     */
    class ComponentHolder(app: android.app.Application) : AndroidViewModel(app) {
        /**
         * Works only when the Application implements OnboardingParentApp; any other Application
         * makes the cast throw.
         */
        val component: AddAccountComponent =
            (app as OnboardingParentApp).parentComponent.onboardingComponent().addAccountComponent()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val DIALOG_ERROR = "form_error"

        fun newInstance(url: String) = AddAccountFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
