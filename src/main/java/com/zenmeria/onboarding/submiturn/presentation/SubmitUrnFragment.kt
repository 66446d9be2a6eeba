/*
 * Hosts the URN entry screen as the passive view for SubmitUrnPresenter. It inflates the layout,
 * injects the presenter through the activity's component, then binds it, so the presenter
 * subscribes to the text field and submit button streams. The presenter drives every visible
 * outcome back through the SubmitUrnView callbacks: snackbars for validation and submit errors,
 * child-fragment dialogs for no network and success, and a progress dialog while loading.
 * Confirming the success dialog finishes the host activity, and the presenter's subscriptions are
 * cleared when the view is destroyed.
 */
package com.zenmeria.onboarding.submiturn.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.submiturn.di.SubmitUrnComponentHolder
import io.reactivex.Observable
import javax.inject.Inject

class SubmitUrnFragment : Fragment(), SubmitUrnView, SingleActionDialogFragment.Listener {

    /**
     * Set by injectDependencies; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var presenter: SubmitUrnPresenter

    companion object {
        /**
         * Uses add rather than replace, so any fragment already in the container stays underneath
         * the new one.
         */
        fun addTo(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            fragmentManager.beginTransaction().add(containerId, SubmitUrnFragment()).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_submit_urn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must precede presenter.bind. Binding waits for onViewCreated because the
        // stream methods below call requireView(), which throws before the view exists.
        injectDependencies()
        activity!!.setTitle(R.string.confirm_urn_title)
        presenter.bind(this)
    }

    private fun injectDependencies() {
        SubmitUrnComponentHolder.component(activity!!)
                .inject(this)
    }

    override fun onDestroyView() {
        // Clearing here drops the subscriptions to the old view's widgets, and bind attaches fresh
        // ones when a view is created again.
        presenter.clearSubscriptions()
        super.onDestroyView()
    }

    override fun showSubmitError() {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, getString(R.string.error_submit_urn))
    }

    override fun showNoInternetError() {
        SingleActionDialogFragment.newInstance("no_internet",
                getString(R.string.error_no_internet_connection_title),
                getString(R.string.error_no_internet_connection_message),
                positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }

    override fun showSubmitSuccess() {
        SingleActionDialogFragment.newInstance("submit_urn_success",
                getString(R.string.urn_received),
                getString(R.string.success_message_urn_sent),
                positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }

    override fun onDismissed(tag: String, extras: Bundle) = Unit

    /**
     * Only the success dialog ends the screen; the no-internet dialog has a different tag and just
     * closes.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        if (dialogTag == "submit_urn_success") {
            activity!!.finish()
        }
    }

    override fun inputChanges(): Observable<String> {
        return requireView().findViewById<TextInputEditText>(R.id.inputURN)
                .afterTextChanged()
    }

    override fun showInvalidLength() {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, getString(R.string.invalid_length))
    }

    /**
     * Called from the request observer's loading callback: true shows the progress dialog in the
     * child fragment manager, false dismisses it from there.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            ProgressDialogFragment.show(childFragmentManager, R.string.submitting_urn)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun submitClicks(): Observable<Unit> {
        return requireView().findViewById<MaterialButton>(R.id.buttonSubmit)
                .debouncedClicks()
    }

    /**
     * This sets the activated state rather than isEnabled, so the button keeps emitting clicks and
     * the presenter still revalidates on each one.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.buttonSubmit)
                .isActivated = enabled
    }
}
