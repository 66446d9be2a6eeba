/*
 * Runs the bank-account withdrawal screen inside a payment-methods container fragment, as a
 * passive view driven by BankWithdrawalPresenter. In onViewCreated it is injected from the parent
 * container's component, then attaches the presenter with the method model from its arguments and
 * any saved state. User input leaves through viewEvents as amount changes and button clicks
 * carrying the latest amount. The presenter calls back to toggle loading, errors, hints and
 * dialogs, and dialog results return through onConfirm, keyed by tag. The presenter is attached in
 * onViewCreated, paused and resumed with pager visibility, and detached in onDestroyView.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.customviews.bindViewModel
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.android.synthetic.main.fragment_bank_withdrawal.*
import javax.inject.Inject

class BankWithdrawalFragment : PagerVisibilityAwareFragment(), BankWithdrawalView,
        DualActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    @Inject
    lateinit var presenter: BankWithdrawalPresenter

    /**
     * The same parent-scoped component that injects this fragment also serves as its resulting
     * balance injector.
     */
    override fun getResultingBalanceInjector(): ResultingBalanceInjector = paymentMethodComponent

    /**
     * Resolved again on every access; the parent must be a PaymentMethodsContainerFragment,
     * otherwise the non-null assertion or the cast throws.
     */
    private val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_bank_withdrawal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the presenter is touched on the next lines, since presenter is lateinit
        // and only set here.
        paymentMethodComponent.inject(this)

        // The model is put there by newInstance, so a fragment built any other way fails on the
        // non-null assertions.
        val bankWithdrawalModel = arguments!!.getParcelable<BankAccountWithdrawalMethodModel>(BANK_WITHDRAWAL_MODEL_KEY)!!
        presenter.attachView(view = this, bankAccountWithdrawalMethodModel = bankWithdrawalModel, savedInstanceState = savedInstanceState)

        // A tap on the method row hands navigation back to the presenter rather than changing the
        // view here.
        withdrawalMethodView.setOnItemClickListener {
            presenter.navigateBack()
        }

    }

    override fun showAccountDetails() {
        content.changeVisibility(true)
    }

    override fun hideAccountDetails() {
        content.changeVisibility(false)
    }

    override fun showError(errorMessage: ErrorMessage) {
        showSingleActionDialog(title = errorMessage.title, message = errorMessage.message)
    }

    override fun showMethodDetails(methodViewModel: MethodViewModel) {
        withdrawalMethodView.bindViewModel(methodViewModel)
    }

    /**
     * Only the two known tags act; error dialogs use the default tag "dialog" from
     * showSingleActionDialog, so confirming them falls through with no effect.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            CONFIRMATION_DIALOG_TAG -> {
                // The model comes from the extras packed in showConfirmation, so the submitted
                // values are those shown in the dialog, even if the input changed since.
                val model = extras.getParcelable<BankWithdrawalModel>(WITHDRAWAL_MODEL_KEY)!!
                presenter.submitWithdrawal(model)
            }

            DIALOG_SUCCESS_TAG -> presenter.notifyActionCompleted()
        }
    }

    override fun showConfirmation(message: String, model: BankWithdrawalModel) {
        val title = getString(R.string.payments_withdrawal_confirm)
        val withoutLinkifying = Linking.WithoutLinkifying
        val okText = getString(R.string.payments_confirm)
        val cancelText = getString(R.string.cancel)

        // Passing the model inside the dialog's extras lets it travel with the dialog and come
        // back in onConfirm.
        val extras = Bundle().apply { putParcelable(WITHDRAWAL_MODEL_KEY, model) }

        DualActionDialogFragment.newInstance(
                tag = CONFIRMATION_DIALOG_TAG,
                title = title,
                message = message,
                linking = withoutLinkifying,
                positiveButtonText = okText,
                negativeButtonText = cancelText,
                extras = extras).show(childFragmentManager)
    }

    /**
     * The presenter is paused before the base dispatch, and resumed only after it on the way back
     * in, so it acts inside the visible period.
     */
    override fun dispatchHidden() {
        presenter.pause()
        super.dispatchHidden()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.resume()
    }

    /**
     * The progress dialog lives in childFragmentManager, the same manager used for show and
     * dismiss.
     */
    override fun setLoading(isLoading: Boolean) {
        if(isLoading) {
            ProgressDialogFragment.show(childFragmentManager, R.string.card_processing)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun showAmountHint(hint: String) {
        withdrawalAmountInputLayout.showHelperText(hint)
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * The presenter writes into the same bundle after the base class; it comes back as
     * savedInstanceState in attachView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    /**
     * After onDestroyView the view is null, so a late error message is silently dropped.
     */
    override fun showAmountError(message: String) {
        view?.let {
            it.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
        }
    }

    override fun setCurrency(currencyIsoCode: String) {
        // The amount input needs the component as well as the currency code to set itself up.
        withdrawalAmount.initialize(currencyIsoCode, paymentMethodComponent)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Sets the activated state rather than enabled, so the button's look changes while taps
        // still produce WithdrawalClicks for the presenter to judge.
        withdrawalButton.isActivated = enabled
    }

    /**
     * publish shares one subscription to amountChanges between both branches. withLatestFrom emits
     * a click only once some amount has been emitted, so taps before the first amount produce no
     * event.
     */
    override fun viewEvents(): Observable<ViewEvent> = withdrawalAmount.amountChanges().publish { amount ->
        Observable.merge(
                amount.map(ViewEvent::InputChanges),
                withdrawalButton.debouncedClicks().withLatestFrom(amount) { _, a -> ViewEvent.WithdrawalClicks(a) }
        )
    }

    /**
     * Detaching before the base call stops the presenter while the view references it calls are
     * still valid.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun showSuccessMessage(message: String) {
        showSingleActionDialog(
                title = getString(R.string.payments_withdrawal_submitted),
                message = message,
                tag = DIALOG_SUCCESS_TAG)
    }

    override fun showAccountLoading() {
        progressBar.changeVisibility(true)
    }

    override fun hideAccountLoading() {
        progressBar.changeVisibility(false)
    }

    override fun setTitle(@StringRes titleRes: Int) {
        activity!!.title = getString(titleRes)
    }

    /**
     * The default tag matches neither tag handled in onConfirm, so plain dialogs trigger nothing
     * on confirm.
     */
    private fun showSingleActionDialog(title: String, message: String, tag: String = "dialog") {
        SingleActionDialogFragment.newInstance(
                tag,
                title,
                message,
                positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }

    companion object {
        private const val TAG = "bank_withdrawal"
        private const val BANK_WITHDRAWAL_MODEL_KEY = "bank_withdrawal_model"
        private const val WITHDRAWAL_MODEL_KEY = "withdrawal_model"
        private const val CONFIRMATION_DIALOG_TAG = "confirmation_dialog"
        private const val DIALOG_SUCCESS_TAG = "withdrawal_successful"

        /**
         * Does nothing when a fragment with TAG is already present, so repeated calls never stack
         * a second copy. The back-stack entry, when requested, is unnamed.
         */
        fun show(fragmentManager: FragmentManager, @IdRes containerId: Int, bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel, addToBackStack: Boolean) {
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                val transaction = fragmentManager.beginTransaction().replace(containerId, newInstance(bankAccountWithdrawalMethodModel), TAG)
                if (addToBackStack) {
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }

        private fun newInstance(bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel): BankWithdrawalFragment {
            return BankWithdrawalFragment().apply {
                // Copies any existing arguments, empty for a fresh fragment, before adding the
                // model, so nothing already set is lost.
                val args = Bundle(arguments ?: Bundle.EMPTY)
                args.putParcelable(BANK_WITHDRAWAL_MODEL_KEY, bankAccountWithdrawalMethodModel)
                arguments = args
            }
        }
    }
}
