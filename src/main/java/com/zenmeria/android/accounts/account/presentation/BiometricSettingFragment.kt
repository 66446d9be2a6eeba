/*
 * Acts as a view-less bridge between the biometric setting presenter and the parent fragment that
 * owns the visible switch. Lifecycle callbacks drive the presenter: onCreate injects and attaches
 * it, onPause clears its subscription, onResume posts a state refresh, and onDestroyView detaches
 * it. The presenter's decisions arrive through the BiometricSettingsView methods. These either
 * pass availability and checked state to the parent container or show dialogs in the child
 * fragment manager. Button results from those dialogs come back through the Listener callbacks and
 * are routed to the presenter by dialog tag.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import android.os.Handler
import androidx.annotation.StringRes
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.dialog.buildMessageWithWarning
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import javax.inject.Inject

/**
 * Represents an invisible fragment that manages biometric settings.
 * To use this class the fragment extending [BiometricSwitcherContainer]
 * must be a parent of this fragment
 */
class BiometricSettingFragment : NoUiFragment(), BiometricSettingsView, DualActionDialogFragment.Listener {

    @Inject
    lateinit var presenter: BiometricSettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView because presenter is lateinit, and reading it
        // earlier throws.
        AccountsComponentHolder.activityComponentFor(this).injectBiometricSettingFragment(this)
        // attachView pushes the switch and availability state into this view at once, so the
        // parent container must already be reachable here; it also restores the in-progress
        // authentication flag from saved state.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // Disposing here stops authentication results while the fragment is paused; the presenter
        // keeps its in-progress flag so refreshState can restart authentication after onResume.
        presenter.clearSubscription()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refresh on a later pass of the main loop
        Handler().post { presenter.refreshState() }
    }

    /**
     * Only the two confirmation dialogs are matched; the error dialog tags fall through with no
     * action.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            REMOVE_BIOMETRIC_DIALOG_TAG -> presenter.onRemoveConfirmed()
            RELOGIN_DIALOG_TAG -> presenter.onReloginConfirmed()
        }
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            REMOVE_BIOMETRIC_DIALOG_TAG -> presenter.onRemoveCancelled()
            RELOGIN_DIALOG_TAG -> presenter.onReloginCancelled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's in-progress flag so a recreated fragment resumes authentication
        // once it is resumed.
        presenter.saveState(outState)
    }

    /**
     * Sets whether the biometric switcher is available
     */
    override fun setAvailable(available: Boolean) {
        getSwitcherContainer().setSwitcherAvailable(available)
    }

    /**
     * Forwards a change of the biometric switch to the presenter
     * @param checked true if the switch is checked, false otherwise
     */
    fun onSwitchChanged(checked: Boolean) {
        // The parent calls this when the user flips the switch; the presenter answers with a
        // dialog or by starting authentication.
        presenter.onSwitchToggled(checked)
    }

    override fun showReloginDialog() {
        showConfirmDialog(RELOGIN_DIALOG_TAG,
            R.string.biometric_auth,
            getString(R.string.biometric_auth_logout_message),
            R.string.logout)
    }

    override fun showRemoveBiometricDialog() {
        // The message joins the main text with a warning, which is why showConfirmDialog takes a
        // CharSequence body rather than a String.
        showConfirmDialog(
            REMOVE_BIOMETRIC_DIALOG_TAG,
            R.string.biometric_auth_unpair_title,
            buildMessageWithWarning(
                requireContext(),
                R.string.biometric_auth_unpair_message,
                R.string.biometric_auth_unpair_warning
            ),
            R.string.confirm)
    }

    override fun setSwitchChecked(checked: Boolean) {
        getSwitcherContainer().setSwitcherChecked(checked)
    }

    override fun showGenericError() {
        showErrorDialog(
            BIOMETRIC_GENERIC_ERROR_DIALOG_TAG,
            getString(R.string.biometric_auth_error_title),
            getString(R.string.biometric_auth_general_error),
            getString(R.string.ok)
        )
    }

    override fun showLockedError() {
        showErrorDialog(
            BIOMETRIC_LOCKED_ERROR_DIALOG_TAG,
            getString(R.string.biometric_auth),
            getString(R.string.biometric_auth_setting_set_up_error),
            getString(R.string.ok)
        )
    }

    private fun showErrorDialog(dlgTag: String, title: String, body: String, positiveText: String) {
        val dialog =
            SingleActionDialogFragment.newInstance(dlgTag, title, body, positiveButtonText = positiveText)
        // Error dialogs have a single button, and no result from them is handled in this fragment.
        dialog.show(childFragmentManager)
    }

    private fun showConfirmDialog(
        tag: String,
        @StringRes titleResource: Int,
        body: CharSequence,
        @StringRes positiveResource: Int
    ) {
        DualActionDialogFragment.newInstance(
            tag = tag,
            title = getString(titleResource),
            message = body,
            positiveButtonText = getString(positiveResource),
            negativeButtonText = getString(R.string.cancel)
        )
            .apply {
                show(childFragmentManager)
            }
    }

    /**
     * Throws if the parent fragment is missing or does not implement BiometricSwitcherContainer.
     */
    private fun getSwitcherContainer() = parentFragment as BiometricSwitcherContainer

    companion object {
        /**
         * Each tag identifies the dialog a callback belongs to; onConfirm and onNegativeClick
         * match on these values.
         */
        private const val REMOVE_BIOMETRIC_DIALOG_TAG = "remove_biometric_dialog"
        private const val RELOGIN_DIALOG_TAG = "relogin_dialog"
        private const val BIOMETRIC_LOCKED_ERROR_DIALOG_TAG = "biometric_locked_error_dialog_tag"
        private const val BIOMETRIC_GENERIC_ERROR_DIALOG_TAG = "biometric_generic_error_dialog_tag"
    }

}
