/*
 * Shows the US bank withdrawal screen as a passive view driven by UsBankWithdrawalPresenter. On
 * view creation the fragment takes its component from the parent container fragment, injects
 * itself and attaches the presenter with the withdrawal mode stored in its arguments. The
 * presenter then pushes state through the show/set methods. The fragment sends user input back as
 * one merged stream of ViewEvents. Dialogs live in the child fragment manager and are told apart
 * by tag, and pager visibility turns submission on and off until onDestroy detaches the presenter.
 */
package com.zenmeria.android.payments.usbank.withdrawal.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.AmountInputEditText
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.customviews.bindViewModel
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import io.reactivex.Observable
import javax.inject.Inject

class UsBankWithdrawalFragment : PagerVisibilityAwareFragment(), UsBankWithdrawalView,
    SingleActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    @Inject
    lateinit var presenter: UsBankWithdrawalPresenter

    /**
     * Read from the arguments on every access, so the fragment must be built through
     * createInstance; a missing or wrong argument throws here rather than falling back to a
     * default.
     */
    private val withdrawalMode: WithdrawalMode
        get() = arguments!!.getSerializable(WITHDRAWAL_MODE_ARG) as WithdrawalMode

    /**
     * Looked up again on each access and needs a non-null parent that is a
     * PaymentMethodsContainerFragment; any other parent makes the cast throw.
     */
    private val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    private fun injectDependencies() {
        paymentMethodComponent.inject(this)
    }

    /**
     * Hands the same component used for this fragment's own injection to whoever needs to inject
     * the resulting balance.
     */
    override fun getResultingBalanceInjector(): ResultingBalanceInjector {
        return paymentMethodComponent
    }

    override fun setActivityTitle() {
        activity!!.setTitle(getString(R.string.payments_withdraw))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ach_withdrawal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before attach: presenter is lateinit, and touching it before injection throws
        // UninitializedPropertyAccessException.
        injectDependencies()
        presenter.attach(this, withdrawalMode)

        // Tapping the selected method leaves this screen through the presenter instead of opening
        // a picker here.
        view.findViewById<PaymentMethodView>(R.id.withdrawalMethodView)
            .setOnItemClickListener { presenter.navigateBack() }

        view.findViewById<AmountInputEditText>(R.id.withdrawalAmount).apply {
            addDecimalInputFilter()
        }
    }

    override fun showPaymentMethod(methodViewModel: MethodViewModel) {
        requireView().findViewById<PaymentMethodView>(R.id.withdrawalMethodView)
            .bindViewModel(methodViewModel)
    }

    override fun showSorryDialog(message: String) {
        val title = getString(R.string.sorry)
        showDialog(title, message)
    }

    override fun showWithdrawalSubmitted(message: String) {
        val title = getString(R.string.payments_withdrawal_submitted)
        showDialog(title, message, WITHDRAWAL_SUCCESSFUL_TAG)
    }

    /**
     * Only confirming the success dialog reports completion; confirming a dialog shown with the
     * default WITHDRAWAL_DIALOG_TAG does nothing.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            WITHDRAWAL_SUCCESSFUL_TAG -> presenter.notifyPaymentCompleted()
        }
    }

    override fun onDismissed(tag: String, extras: Bundle) {}

    override fun showProgressBar(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(visible)
    }

    override fun showErrorMessage(errorMessage: ErrorMessage) {
        showDialog(errorMessage.title, errorMessage.message)
    }

    override fun setAmountHint(value: String) {
        requireView().findViewById<TextInputLayout>(R.id.withdrawalAmountInputLayout)
            .showHelperText(getString(R.string.payments_amount_hint, value))
    }

    override fun setSurcharge(surcharge: String) {
        requireView().findViewById<TextView>(R.id.withdrawalFees).apply {
            text = surcharge
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * Unlike the requireView-based methods, this one quietly skips the snackbar if the view is
     * already gone.
     */
    override fun showSnackbar(message: String) {
        view?.let {
            it.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
        }
    }

    override fun showNoInternetError() {
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        showDialog(title, message)
    }

    /**
     * The amount field gets the currency code and the component, so it can format and validate
     * input for that currency.
     */
    override fun setCurrency(currencyIsoCode: String) {
        requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount)
            .initialize(currencyIsoCode, paymentMethodComponent)
    }

    /**
     * Sets isActivated, not isEnabled, so the button stays clickable and still emits Withdrawal
     * events; the presenter decides what an inactive submit means.
     */
    override fun setButtonActivated(activated: Boolean) {
        val withdrawalButton = requireView().findViewById<MaterialButton>(R.id.withdrawalButton)
        withdrawalButton.isActivated = activated
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Each event reads the field's current value instead of using the emitted item. For example,
     * typing "1" then "0" gives InputChanges with the value at each change, and a click then
     * yields Withdrawal carrying the latest value. Both branches call requireView, so the view
     * must still exist while events flow.
     */
    override fun viewEvents(): Observable<ViewEvent> {
        val setAmountEvent: Observable<ViewEvent> =
            requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount).amountChanges().map {
                ViewEvent.InputChanges(requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount).getValue())
            }

        val doWithdrawalEvent: Observable<ViewEvent> =
            requireView().findViewById<MaterialButton>(R.id.withdrawalButton).debouncedClicks()
                .map {
                    ViewEvent.Withdrawal(requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount).getValue())
                }
        // Merge keeps both sources live in one subscription, interleaved in the order they happen.
        return Observable.merge(setAmountEvent, doWithdrawalEvent)
    }

    override fun setNetAmount(netAmount: String) {
        requireView().findViewById<TextView>(R.id.netWithdrawalAmount).apply {
            text = netAmount
        }
    }

    override fun showFeesPanels() {
        requireView().findViewById<LinearLayout>(R.id.withdrawalFeesPanel).changeVisibility(true)
        requireView().findViewById<LinearLayout>(R.id.netWithdrawalPanel).changeVisibility(true)
    }

    /**
     * The dialog is keyed to the child fragment manager, so dismiss only affects the one shown
     * from this fragment.
     */
    override fun showProgressDialog(visible: Boolean) {
        if (visible) {
            ProgressDialogFragment.show(
                childFragmentManager,
                R.string.ach_withdrawal_in_progress
            )
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    /**
     * Submission is allowed only while the page is visible; enabling comes after super here, and
     * disabling comes before super below, so the presenter never sees a submit while hidden.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        presenter.enableSubmit()
    }

    override fun dispatchHidden() {
        presenter.disableSubmit()
        super.dispatchHidden()
    }

    override fun showContent() {
        requireView().findViewById<ScrollView>(R.id.content).changeVisibility(true)
    }

    /**
     * The container visibility and the ErrorFragment inside it are switched together, so a shown
     * container always hosts the error page and a hidden one drops it.
     */
    override fun showErrorContainer(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.errorContainer).changeVisibility(visible)
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The default tag makes onConfirm ignore the dialog; only callers that pass
     * WITHDRAWAL_SUCCESSFUL_TAG get a follow-up action.
     */
    private fun showDialog(title: String, message: String, tag: String = WITHDRAWAL_DIALOG_TAG) {
        val buttonText = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(tag, title, message, positiveButtonText = buttonText)
            .show(childFragmentManager)
    }

    companion object {
        private const val WITHDRAWAL_MODE_ARG = "withdrawal_mode_arg"
        private const val WITHDRAWAL_DIALOG_TAG = "withdrawal_dialog_tag"
        private const val WITHDRAWAL_SUCCESSFUL_TAG = "withdrawal_successful_dialog_tag"
        private const val WITHDRAWAL_FRAGMENT_TAG = "withdrawal_fragment_tag"

        private fun createInstance(withdrawalMode: WithdrawalMode): UsBankWithdrawalFragment {
            val fragment = UsBankWithdrawalFragment()
            // The new fragment has no arguments yet, so the copy starts from Bundle.EMPTY and just
            // adds the serialized mode that withdrawalMode reads back.
            fragment.arguments = Bundle(fragment.arguments ?: Bundle.EMPTY).apply {
                putSerializable(WITHDRAWAL_MODE_ARG, withdrawalMode)
            }
            return fragment
        }

        fun show(
            withdrawalMode: WithdrawalMode,
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            addToBackStack: Boolean
        ) {
            // If a fragment with this tag is already registered, the call does nothing, so
            // repeated calls cannot stack duplicate withdrawal screens.
            if (!fragmentManager.hasFragmentByTag(WITHDRAWAL_FRAGMENT_TAG)) {
                val transaction = fragmentManager
                    .beginTransaction()
                    .replace(containerId, createInstance(withdrawalMode), WITHDRAWAL_FRAGMENT_TAG)
                if (addToBackStack) {
                    // When added, back navigation pops this transaction and restores the replaced
                    // content.
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }
    }
}
