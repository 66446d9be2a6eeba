/*
 * Hosts the ACH deposit screen as the passive view for AchDepositPresenter: it renders what the
 * presenter pushes and exposes user input as a merged stream of view events. The fragment is built
 * through show, which packs the bank details and deposit limits into its arguments. It must sit
 * inside a PaymentMethodsContainerFragment, from which it takes its injection component. Injection
 * and the presenter attach happen in onViewCreated, and detach happens in onDestroyView. All
 * dialogs go to the child fragment manager, and only confirming the success dialog is routed back
 * to the presenter.
 */
package com.zenmeria.android.payments.usbank.deposit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ach_deposit.*

class AchDepositFragment : PagerVisibilityAwareFragment(), AchDepositView,
    SingleActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    @Inject
    lateinit var presenter: AchDepositPresenter

    // This is looked up again on each access, not cached. The cast and !! make this throw unless
    // the parent is a PaymentMethodsContainerFragment.
    private val paymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    // Both argument getters force-unwrap, so they throw if the fragment was not created through
    // newInstance.
    private val bankDetails get() = arguments!!.getParcelable<BankDetails>(ARG_BANK_DETAILS)!!

    private val depositLimits get() = arguments!!.getParcelable<DepositLimits>(ARG_DEPOSIT_LIMITS)!!

    companion object {

        private const val ARG_BANK_DETAILS = "bank_details_arg"
        private const val ARG_DEPOSIT_LIMITS = "deposit_limits_arg"
        private const val TAG_ACH_FRAGMENT = "deposit_fragment_tag"
        private const val TAG_SUCCESSFUL_DIALOG = "deposit_successful_dialog_tag"

        private fun newInstance(bankDetails: BankDetails, depositLimits: DepositLimits) =
            AchDepositFragment().apply {
                // Copies any existing arguments, or Bundle.EMPTY on a fresh instance, then adds
                // the two parcelables that the getters above read back.
                arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                    putParcelable(ARG_BANK_DETAILS, bankDetails)
                    putParcelable(ARG_DEPOSIT_LIMITS, depositLimits)
                }
            }

        fun show(
            bankDetails: BankDetails,
            depositLimits: DepositLimits,
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            addToBackStack: Boolean
        ) {
            // Skips the transaction when a fragment with this tag already exists, so repeated
            // calls do not replace the current deposit screen with a new one.
            if (!fragmentManager.hasFragmentByTag(TAG_ACH_FRAGMENT)) {
                fragmentManager.beginTransaction()
                    .replace(
                        containerId,
                        newInstance(bankDetails, depositLimits),
                        TAG_ACH_FRAGMENT
                    ).apply {
                        // When addToBackStack is false, back navigation does not return to the
                        // fragment that was replaced.
                        if (addToBackStack) {
                            addToBackStack(null)
                        }
                    }.commit()
            }
        }
    }

    // Serves the parent-derived payment method component as this container's injector, resolved
    // afresh on each call.
    override fun getResultingBalanceInjector(): ResultingBalanceInjector = paymentMethodComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ach_deposit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attach, because presenter is a lateinit that is only set by
        // this call.
        paymentMethodComponent.inject(this)
        presenter.attach(this, bankDetails, depositLimits)
        depositMethodView.setOnItemClickListener { presenter.goBack() }
    }

    // Each read builds a new merged stream. Deposit clicks are debounced and carry the amount read
    // at the moment of the click, while amount edits are forwarded as they arrive.
    override val viewEvents: Observable<ViewEvent>
        get() = Observable.merge(
            depositAmount.amountChanges().map { ViewEvent.InputChanges(it) },
            deposit.debouncedClicks().map { ViewEvent.DepositClicks(depositAmount.getValue()) }
        )

    override fun showAccountNumber(number: String) {
        depositMethodView.setNumber(number)
        depositMethodView.setIcon(R.drawable.ic_bank)
        depositMethodView.setName(getString(R.string.ach))
        depositMethodView.setWarningVisible(false)
    }

    override fun showNoInternetError() {
        showDialog(
            title = getString(R.string.error_no_internet_connection_title),
            body = getString(R.string.error_no_internet_connection_message)
        )
    }

    override fun setCurrency(currencyIsoCode: String) {
        depositAmount.initialize(currencyIsoCode, paymentMethodComponent)
    }

    override fun setAmountHint(hint: String) {
        depositAmountInputLayout.showHelperText(hint)
    }

    override fun setDepositButtonEnabled(isEnabled: Boolean) {
        // This uses isActivated rather than isEnabled, so the button stays clickable and taps
        // still emit DepositClicks.
        deposit.isActivated = isEnabled
    }

    override fun showValidationError(error: String) {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, error)
    }

    // The dialog is shown and dismissed through the same child fragment manager, so dismiss finds
    // the one that show added.
    override fun setLoading(isEnabled: Boolean) {
        if (isEnabled) {
            ProgressDialogFragment.show(childFragmentManager, R.string.ach_deposit_in_progress)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun setTitle(title: String) {
        activity!!.title = title
    }

    override fun showFailure(message: String) {
        showDialog(
            title = getString(R.string.sorry),
            body = message
        )
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    // The success dialog gets its own tag so onConfirm can tell it apart from the error dialogs,
    // which all share the default tag.
    override fun showDepositSuccess(message: String) {
        showDialog(
            title = getString(R.string.payments_deposit_success),
            body = message,
            tag = TAG_SUCCESSFUL_DIALOG
        )
    }

    override fun showError(errorMessage: ErrorMessage) {
        showDialog(
            title = errorMessage.title,
            body = errorMessage.message
        )
    }

    // Only confirming the success dialog calls completeAction. Confirming the failure, error or
    // no-internet dialogs does nothing.
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            TAG_SUCCESSFUL_DIALOG -> presenter.completeAction()
        }
    }

    override fun onDismissed(dialogTag: String, extras: Bundle) {}

    // Each call creates a new dialog instance. Non-success dialogs share the default tag, so their
    // confirmations fall through the when in onConfirm.
    private fun showDialog(title: String, body: String, tag: String = "deposit_dialog_tag") {
        SingleActionDialogFragment.newInstance(
            tag = tag,
            title = title,
            message = body,
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun onResume() {
        // Runs before super.onResume to hide the keyboard.
        presenter.hideKeyboard()
        super.onResume()
    }

    override fun onDestroyView() {
        // Detaches when the view is destroyed, matching the attach in onViewCreated.
        presenter.detach()
        super.onDestroyView()
    }

}
