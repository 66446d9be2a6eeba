/*
 * A headless fragment that runs the delete flow for a payment method. It shows a confirmation
 * dialog that carries the item in its extras. On confirm it hands the item to the presenter, which
 * drives the loading and error dialogs through this view. Dependencies are injected in onCreate
 * from the parent fragment, and the presenter is attached only between onStart and onStop. The
 * companion's show and dismiss add or remove the instance by its tag.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.di.PaymentMethodRemoverInjectorContainer
import javax.inject.Inject

class PaymentMethodRemoverFragment : NoUiFragment(), PaymentMethodRemoverView, DualActionDialogFragment.Listener {

    @Inject
    lateinit var presenter: PaymentMethodRemoverPresenter

    /**
     * The parent fragment must implement PaymentMethodRemoverInjectorContainer, or this cast fails
     * at creation.
     */
    private fun injectDependencies() {
        (parentFragment as PaymentMethodRemoverInjectorContainer).paymentMethodRemoverInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onStart, where the presenter is first used.
        injectDependencies()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.clearSubscriptions()
    }

    override fun showRemovalConfirmation(paymentItem: RemovablePaymentItem) {
        val title = getString(R.string.delete_confirmation_title)
        val message = getString(R.string.delete_confirmation_message, paymentItem.name)
        val positiveAction = getString(R.string.delete)
        val negativeAction = getString(R.string.cancel)
        // The item travels inside the dialog's extras, so onConfirm can read it back without this
        // fragment keeping any state.
        val extras = Bundle().apply { putParcelable(EXTRA_PAYMENT_ITEM, paymentItem) }
        DualActionDialogFragment.newInstance(CONFIRMATION_REMOVE_DIALOG_TAG, title, message, Linking.WithoutLinkifying,
                extras = extras, positiveButtonText = positiveAction, negativeButtonText = negativeAction)
                .show(childFragmentManager)
    }

    override fun showNoConnectionError() {
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        val ok = getString(R.string.ok)
        // Error and progress dialogs go to the outer fragmentManager, not the child one. The `!!`
        // throws if the fragment has been detached.
        SingleActionDialogFragment.newInstance(ERROR_REMOVE_CARD_TAG, title, message, positiveButtonText = ok).show(fragmentManager!!)
    }

    override fun showErrorMessage(errorMessage: String) {
        val title = getString(R.string.error)
        val ok = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(ERROR_REMOVE_CARD_TAG, title, errorMessage, isCancelable = true, positiveButtonText = ok).show(fragmentManager!!)
    }

    override fun showLoading() {
        ProgressDialogFragment.show(fragmentManager!!, messageId = R.string.deleting_progress)
    }

    override fun hideLoading() {
        ProgressDialogFragment.dismiss(fragmentManager!!)
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // No check is made on dialogTag, so a confirm from any dual-action dialog reaching this
        // listener triggers removal of the item in its extras.
        val paymentItem = extras.getParcelable<RemovablePaymentItem>(EXTRA_PAYMENT_ITEM)
        presenter.removePaymentItem(paymentItem!!)
    }

    override fun onDismissed(dialogTag: String, extras: Bundle) {
        // Defers to the Listener's default handling; the flow takes no extra step when the dialog
        // is dismissed.
        super<DualActionDialogFragment.Listener>.onDismissed(dialogTag, extras)
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        // Cancel only reaches the default handling, so the presenter is never told.
        super<DualActionDialogFragment.Listener>.onNegativeClick(dialogTag, extras)
    }

    companion object {
        private const val FRAGMENT_TAG = "PaymentMethodRemoverFragment"

        private const val EXTRA_PAYMENT_ITEM = "extraPaymentItem"

        private const val ERROR_REMOVE_CARD_TAG = "errorRemoveCardTag"
        private const val CONFIRMATION_REMOVE_DIALOG_TAG = "confirmationRemoveDialog"

        /**
         * Adds a new instance only when no fragment with this tag is found.
         */
        fun show(fragmentManager: FragmentManager) {
            if (!fragmentManager.hasFragmentByTag(FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                        .add(PaymentMethodRemoverFragment(), FRAGMENT_TAG)
                        .commit()
            }
        }

        /**
         * Does nothing if no fragment with the tag is present.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                fragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
            }
        }
    }
}
