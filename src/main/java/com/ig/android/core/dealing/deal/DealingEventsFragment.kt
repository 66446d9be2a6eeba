/*
 * Shows the outcome of a deal. The presenter is attached in onCreate and detached in
 * onDestroyView, and in between it calls the DealingEventsView methods here to show dialogs,
 * snackbars and a progress dialog, all through childFragmentManager. Confirming a dialog or
 * dismissing a rejection calls back into the presenter to unblock submits. A closeOnOk flag
 * travels in the confirmation dialog's extras, and onConfirm reads it to decide whether to finish
 * the host activity.
 */
package com.ig.android.core.dealing.deal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.dialog.showNowAllowingStateLoss
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class DealingEventsFragment : Fragment(),
    DealingEventsView,
    SingleActionDialogFragment.Listener,
    RejectionDialogDismissListener {

    @Inject
    lateinit var presenter: DealingEventsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because presenter is lateinit and reading it
        // uninjected throws.
        injectDependencies()
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_dealing_events, container, false)
    }

    /**
     * The hosting activity must implement DealingComponentContainer, or this cast throws
     * ClassCastException.
     */
    private fun injectDependencies() {
        (activity as DealingComponentContainer).dealingEventsInjector().inject(this)
    }

    override fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        closeOnOk: Boolean,
        linking: Linking
    ) {
        showConfirmationDialog(title, message, linking, null, closeOnOk)
    }

    override fun showConfirmationDialog(
        title: String,
        message: (Context) -> CharSequence,
        closeOnOk: Boolean,
        linking: Linking,
        @DrawableRes iconId: Int?
    ) {
        // The message is built only here, with requireContext(), which throws if the fragment has
        // no context.
        showConfirmationDialog(title, message(requireContext()), linking, iconId, closeOnOk)
    }

    private fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        linking: Linking,
        @DrawableRes iconId: Int?,
        closeOnOk: Boolean
    ) {
        val okButtonText = getString(R.string.ok)
        // The extras Bundle carries closeOnOk, and onConfirm reads it back from the extras it
        // receives.
        val extras = Bundle().apply {
            putBoolean(CLOSE_ON_OK_BUTTON_EXTRA, closeOnOk)
        }
        SingleActionDialogFragment
            .newInstance(
                tag = CONFIRMATION_DIALOG_TAG,
                title = title,
                message = message,
                linking = linking,
                iconId = iconId,
                positiveButtonText = okButtonText,
                extras = extras
            )
            .showNow(childFragmentManager)
    }

    override fun showValidationError(message: String) {
        // The view is null before onCreateView and after onDestroyView, and then the snackbar is
        // silently skipped.
        view?.showSnackBar(
            type = SnackbarType.VALIDATION_ERROR,
            message = message
        )
    }

    override fun showShortConfirmation(message: String) {
        view?.showSnackBar(
            type = SnackbarType.CONFIRMATION,
            message = message
        )
    }

    override fun showRejectionDialog(
        title: String,
        message: CharSequence,
        rejectionReason: String,
        @DrawableRes iconId: Int?
    ) {
        RejectionDialogFragment.newInstance(
            title = title,
            message = message,
            iconId = iconId,
            rejectionReason = rejectionReason
        ).showNowAllowingStateLoss(
            manager = childFragmentManager,
            tag = ACTION_DIALOG_TAG
        )
    }

    override fun showProgress() {
        // Progress is shown and dismissed by static helpers keyed on childFragmentManager, so
        // hideProgress needs no reference to the dialog.
        ProgressDialogFragment.show(childFragmentManager, R.string.deal_in_progress)
    }

    override fun hideProgress() {
        ProgressDialogFragment.dismiss(childFragmentManager)
    }

    /**
     * Every confirmation unblocks submits. The activity is finished only when the dialog was
     * opened with closeOnOk true, which the presenter sets for Confirmation and not for Error.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        presenter.unblockSubmits()
        if (extras.getBoolean(CLOSE_ON_OK_BUTTON_EXTRA)) {
            activity?.finish()
        }
    }

    override fun onRejectionDismissed() {
        presenter.unblockSubmits()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter also releases the submit block and drops its subscription here.
        presenter.detach()
    }

    companion object {
        private const val CONFIRMATION_DIALOG_TAG = "confirmation_dialog_tag"
        private const val ACTION_DIALOG_TAG = "action_dialog_tag"

        /**
         * Bundle key that holds the closeOnOk choice inside the confirmation dialog's extras.
         */
        private const val CLOSE_ON_OK_BUTTON_EXTRA = "close_on_ok_button_extra"

        /**
         * Each call adds a new instance under "DealingFragmentTag" without checking for an
         * existing one, and commit() runs asynchronously.
         */
        fun show(@IdRes id: Int, fragmentManager: FragmentManager) {
            val fragment = DealingEventsFragment()
            fragmentManager.beginTransaction()
                .add(id, fragment, "DealingFragmentTag")
                .commit()
        }
    }
}
