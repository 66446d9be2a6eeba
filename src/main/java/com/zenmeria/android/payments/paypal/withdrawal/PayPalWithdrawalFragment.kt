/*
 * Hosts the PayPal withdrawal screen inside a PaymentMethodsContainerFragment and acts as the
 * passive view for PayPalWithdrawalPresenter. Dependencies come from the parent's
 * PaymentMethodComponent. After injection, the presenter is attached with the PayPalDetails read
 * from the fragment arguments, drives the screen through the PayPalWithdrawalView methods and
 * reads amount and submit events from the Observables. The presenter is resumed and paused with
 * pager visibility and detached when the view is destroyed. Outcomes reach the user through
 * child-fragment dialogs, and only confirming the success dialog reports completion back to the
 * presenter.
 */
package com.zenmeria.android.payments.paypal.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.AmountInputEditText
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.paypal.PayPalDetails
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Unit

class PayPalWithdrawalFragment
    : PagerVisibilityAwareFragment(), PayPalWithdrawalView, SingleActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    @Inject
    lateinit var presenter: PayPalWithdrawalPresenter

    // Looked up again on every access; the !! and the cast throw unless this fragment is currently
    // a child of a PaymentMethodsContainerFragment.
    private val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    // Exposes the same parent component as the ResultingBalanceInjector, so callers of this
    // container get the component that also injects the fragment.
    override fun getResultingBalanceInjector(): ResultingBalanceInjector {
        return paymentMethodComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_paypal_withdrawal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because presenter is lateinit and attach would throw
        // UninitializedPropertyAccessException otherwise; reading withdrawalDetails on the next
        // line throws if the arguments lack the PayPal details.
        injectDependencies()
        presenter.attach(this, withdrawalDetails)
        bindPaymentMethodView()
        requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount).addDecimalInputFilter()
    }

    private fun bindPaymentMethodView() {
        requireView().findViewById<PaymentMethodView>(R.id.withdrawalMethodView).apply {
            setIcon(R.drawable.ic_paypal_24_28dp)
            setName(getString(R.string.paypal))
            setWarningVisible(false)
            // Tapping the PayPal method row hands navigation to the presenter instead of handling
            // it here.
            setOnItemClickListener {
                presenter.navigateBack()
            }
        }
    }

    // The delegate reads through WithdrawalDetailsReader, which expects the parcelable that
    // newInstance stores under "withdrawal_info_arg", so both keys must stay identical.
    private val withdrawalDetailsDelegate = FragmentArgsDelegate.create(WithdrawalDetailsReader)

    /**
     * PayPal details for the withdrawal, read from the fragment arguments.
     */
    private val withdrawalDetails: PayPalDetails by withdrawalDetailsDelegate

    // Each call looks the button up again through requireView, so the stream can only be requested
    // while the view exists.
    override fun submitClicks(): Observable<Unit> {
        return requireView().findViewById<MaterialButton>(R.id.withdrawalButton).debouncedClicks()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Sets isActivated rather than isEnabled, so the button keeps emitting clicks while only
        // its activated state changes.
        requireView().findViewById<MaterialButton>(R.id.withdrawalButton).isActivated = enabled
    }

    override fun setTitle(title: String) {
        // activity!! throws if the fragment is no longer attached to an activity.
        activity!!.title = title
    }

    override fun amountChanges(): Observable<String> {
        return requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount).amountChanges()
    }

    override fun setCurrency(currencyIsoCode: String) {
        // The amount field is set up with the currency code and the parent component together, so
        // this needs the fragment to still sit inside its PaymentMethodsContainerFragment.
        requireView().findViewById<AmountInputEditText>(R.id.withdrawalAmount)
            .initialize(currencyIsoCode, paymentMethodComponent)
    }

    override fun setAmountHint(hint: String) = requireView().findViewById<TextInputLayout>(R.id.withdrawalAmountInputLayout).showHelperText(hint)

    override fun showError(errorMessage: ErrorMessage) {
        showDialog(errorMessage.title, errorMessage.message, ERROR_DIALOG_TAG)
    }

    override fun showValidationError(message: String) {
        // The safe call drops a validation message that arrives after the view is gone instead of
        // throwing.
        view?.showSnackBar(type = SnackbarType.VALIDATION_ERROR, message = message)
    }

    override fun showWithdrawalSuccess() {
        showDialog(
            title = getString(R.string.paypal_withdraw_success_title),
            message = getString(R.string.paypal_withdraw_success_message),
            tag = WITHDAWAL_SUCCESSFUL_DIALOG_TAG)
    }

    // Only the success dialog's confirmation completes the flow; confirming the error dialog just
    // closes it.
    override fun onConfirm(tag: String, extras: Bundle) {
        if (tag == WITHDAWAL_SUCCESSFUL_DIALOG_TAG) {
            presenter.notifyActionCompleted()
        }
    }

    // Dismissing either dialog without confirming does nothing, so notifyActionCompleted is not
    // called in that case.
    override fun onDismissed(tag: String, extras: Bundle) {}

    // Progress is shown and dismissed through childFragmentManager, the same manager the result
    // dialogs use.
    override fun setLoading(loading: Boolean) {
        if (loading) {
            ProgressDialogFragment.show(childFragmentManager, R.string.paypal_withdraw_processing)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        // Detached before super so the presenter is released while the view hierarchy still
        // exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // The presenter follows pager visibility: resumed when the page becomes visible and paused
        // before it is hidden.
        presenter.resume()
    }

    override fun dispatchHidden() {
        presenter.pause()
        super.dispatchHidden()
    }

    // Every dialog has a single OK button; the tag given here is the one onConfirm and onDismissed
    // check, so it decides what confirming does.
    private fun showDialog(title: String, message: String, tag: String) {
        val ok = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(
            title = title,
            message = message,
            tag = tag,
            positiveButtonText = ok).show(childFragmentManager)
    }

    private fun injectDependencies() {
        paymentMethodComponent.inject(this)
    }

    companion object {

        private const val WITHDAWAL_SUCCESSFUL_DIALOG_TAG = "withdrawal_successful_dialog_tag"
        private const val ERROR_DIALOG_TAG = "withdrawal_error_dialog_tag"

        /**
         * Used both for the duplicate check and as the transaction tag, so a second show call on
         * the same manager is ignored even when it carries different details.
         */
        private const val FRAGMENT_TAG = "paypal_withdrawal_fragment_tag"
        /**
         * Shows the withdrawal fragment in the given container unless one is already added.
         */
        fun show(withdrawalDetails: PayPalDetails, fragmentManager: FragmentManager, @IdRes containerViewId: Int, addToBackStack: Boolean) {
            if (!fragmentManager.hasFragmentByTag(FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                    .replace(containerViewId, newInstance(withdrawalDetails), FRAGMENT_TAG)
                    .apply {
                        // With addToBackStack the replace is recorded without a name, so Back
                        // reverses it and restores the container's previous fragment.
                        if (addToBackStack) addToBackStack(null)
                    }.commit()
            }
        }

        private fun newInstance(withdrawalInfo: PayPalDetails): PayPalWithdrawalFragment {
            return PayPalWithdrawalFragment().apply {
                // A freshly constructed fragment has no arguments, so this starts from an empty
                // Bundle; any entries already present would be kept in the copy.
                arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                    putParcelable("withdrawal_info_arg", withdrawalInfo)
                }
            }
        }
    }
}
