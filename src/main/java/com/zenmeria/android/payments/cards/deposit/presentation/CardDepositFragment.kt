/*
 * Hosts the card deposit form and passes every decision to CardDepositPresenter, which calls back
 * through the CardDepositView methods to update the screen. The companion's show adds the fragment
 * with a CardInfo.Deposit in its arguments. onViewCreated injects dependencies and binds the
 * presenter with that card. viewEvents merges amount, security code and deposit button input into
 * one event stream. A deposit then goes through a confirmation dialog, whose DepositModel returns
 * in onConfirm, and may pass through a 3-D Secure activity whose result comes back in
 * onActivityResult; the presenter is detached in onDestroyView.
 */
package com.zenmeria.android.payments.cards.deposit.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.afterTextChanged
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
import com.zenmeria.android.payments.PaymentsNavigator
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.cards.threedsecure.ThreeDSecureActivity
import com.zenmeria.android.payments.customviews.AmountInputEditText
import com.zenmeria.android.payments.customviews.PaymentMethodView
import com.zenmeria.android.payments.customviews.bindViewModel
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import com.zenmeria.android.payments.resultingbalance.presentation.ResultingBalanceFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject

/**
 * Acts as the presenter's view, receives button presses from the dialogs it shows, and provides a
 * resulting-balance injector to code that looks up this container.
 */
class CardDepositFragment : PagerVisibilityAwareFragment(),
    CardDepositView, DualActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    /**
     * Looked up again on each access, so the parent must be a PaymentMethodsContainerFragment
     * whenever it is read; a null parent fails at the !! and any other parent type fails at the
     * cast.
     */
    private val paymentMethodComponent: PaymentMethodComponent
        get() = PaymentMethodComponentHolder.forFragment(
            parentFragment!! as PaymentMethodsContainerFragment
        )

    @Inject
    lateinit var presenter: CardDepositPresenter

    @Inject
    lateinit var paymentsNavigator: PaymentsNavigator

    private fun injectDependencies() {
        // Must run before anything touches presenter or paymentsNavigator, since both are lateinit
        // and throw if read before injection.
        paymentMethodComponent.inject(this)
    }

    override fun showDepositSuccess() {
        val title = getString(R.string.payments_deposit_success)
        val singleActionDialog = SingleActionDialogFragment.newInstance(
            tag = DIALOG_ACK_TAG,
            title = title,
            message = "",
            positiveButtonText = getString(R.string.ok)
        )
        // The ack tag is what onConfirm matches to call finishPaymentAction when this dialog is
        // confirmed.
        singleActionDialog.show(childFragmentManager)
    }

    override fun showResultingBalance() {
        ResultingBalanceFragment.addIfAbsent(
            childFragmentManager,
            R.id.resultingBalanceContainer
        )
    }

    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(visible)
    }

    override fun getResultingBalanceInjector(): ResultingBalanceInjector {
        // The payment method component itself serves as the injector, so this fragment and the
        // resulting-balance code share one component.
        return paymentMethodComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_card_deposit, container, false)

    /**
     * Only the 3-D Secure request is handled; any result other than RESULT_OK, cancel included,
     * passes the error extra, which is null when data is null or lacks that key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DEPOSIT_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    presenter.onCompleted()
                else ->
                    presenter.setMessage(
                        data?.getStringExtra("result_error_message")
                    )
            }
        }
        // Called for every request code, so results meant for other handlers still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before bind, because presenter is only assigned by this call.
        injectDependencies()
        // The arguments must hold a CardInfo.Deposit under CARD_INFO_KEY, as newInstance sets up;
        // if it is missing, either !! throws here.
        presenter.bind(this, arguments!!.getParcelable<CardInfo.Deposit>(CARD_INFO_KEY)!!)
        // Tapping the selected payment method cancels this deposit through the presenter.
        requireView().findViewById<PaymentMethodView>(R.id.depositMethodView)
            .setOnItemClickListener { presenter.onCancel() }
    }

    override fun showError(errorMessage: ErrorMessage) {
        val singleActionDialog = SingleActionDialogFragment.newInstance(
            tag = ERROR_DIALOG_TAG,
            title = errorMessage.title,
            message = errorMessage.message,
            positiveButtonText = getString(R.string.ok)
        )
        singleActionDialog.show(childFragmentManager)
    }

    override fun showConfirmation(deposit: DepositModel, surchargeString: String) {
        // The deposit travels in the dialog's extras so that onConfirm can hand the same model to
        // submitDeposit without this fragment keeping it in a field.
        val dualActionDialog = DualActionDialogFragment.newInstance(
            CONFIRMATION_DIALOG_TAG,
            getString(R.string.payments_confirm_deposit),
            surchargeString,
            linking = Linking.WithoutLinkifying,
            extras = Bundle().apply { putParcelable(DEPOSIT_MODEL_KEY, deposit) },
            positiveButtonText = getString(R.string.payments_confirm),
            negativeButtonText = getString(R.string.cancel)
        )
        dualActionDialog.show(childFragmentManager)
    }

    override fun showThreeDSecure(threeDSecureModel: ThreeDSecureModel) {
        // The outcome comes back to onActivityResult under DEPOSIT_REQUEST_CODE.
        startActivityForResult(
            ThreeDSecureActivity.newIntent(context!!, threeDSecureModel),
            DEPOSIT_REQUEST_CODE
        )
    }

    override fun setTitle(title: String) {
        activity!!.setTitle(title)
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // Tags not listed here, such as ERROR_DIALOG_TAG, fall through and do nothing on confirm.
        when (dialogTag) {
            CONFIRMATION_DIALOG_TAG -> {
                // Only the confirmation dialog puts DEPOSIT_MODEL_KEY in extras, so the !! holds
                // for this tag alone.
                presenter.submitDeposit(extras.getParcelable<DepositModel>(DEPOSIT_MODEL_KEY)!!)
            }
            DIALOG_TRIAL_TRADING_URN_KEY -> {
                paymentsNavigator.openSubmitUrn(context!!)
            }
            DIALOG_ACK_TAG -> presenter.finishPaymentAction()
        }
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        // Defers to the listener interface's own implementation, so a negative press gets no
        // handling specific to this fragment.
        super<DualActionDialogFragment.Listener>.onNegativeClick(dialogTag, extras)
    }

    override fun setPaymentMethod(methodViewModel: MethodViewModel) {
        requireView().findViewById<PaymentMethodView>(R.id.depositMethodView).bindViewModel(methodViewModel)
    }

    override fun onDismissed(dialogTag: String, extras: Bundle) {
    }

    override fun setAmountHint(hint: String) {
        requireView().findViewById<TextInputLayout>(R.id.depositAmountInputLayout)
            .showHelperText(hint)
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun showValidationError(message: String) {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
    }

    override fun setCurrency(currencyIsoCode: String) {
        requireView().findViewById<AmountInputEditText>(R.id.depositAmount)
            .initialize(currencyIsoCode, paymentMethodComponent)
    }

    override fun viewEvents(): Observable<ViewEvent> {
        // combineLatest waits until both fields have emitted once. After that, each change emits a
        // Data pair; for example, an amount of 50 with security code 123 yields InputChanges
        // holding both values.
        return Observables
            .combineLatest(
                requireView().findViewById<AmountInputEditText>(R.id.depositAmount)
                    .amountChanges(),
                requireView().findViewById<AmountInputEditText>(R.id.securityCode)
                    .afterTextChanged(),
                ViewEvent::Data
            )
            // Input changes and deposit clicks share the same combined input stream
            .publish { observable ->
                Observable.merge<ViewEvent>(
                    observable.map { ViewEvent.InputChanges(it) },
                    requireView().findViewById<MaterialButton>(
                        R.id.depositButton
                    ).debouncedClicks()
                        .withLatestFrom(observable) { _, data -> ViewEvent.DepositClicks(data) }
                )
            }
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed, so the presenter stops calling view methods while
        // requireView can still return the view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            ProgressDialogFragment.show(
                childFragmentManager,
                R.string.card_processing
            )
        } else {
            // Dismissal also goes through the child manager, the same one the dialog was shown in.
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Only the activated state changes, so the button stays clickable and its clicks still
        // reach viewEvents for the presenter to judge.
        requireView().findViewById<MaterialButton>(R.id.depositButton).isActivated = enabled
    }

    override fun setContentVisible(visible: Boolean) {
        requireView().findViewById<ScrollView>(R.id.content).changeVisibility(visible)
    }

    /**
     * Confirming this dialog opens URN submission through paymentsNavigator rather than going through
     * the presenter.
     */
    override fun showTrialTradingError(error: String) {
        // No extras are passed, which is enough because the matching onConfirm branch reads none.
        val dualActionDialog = DualActionDialogFragment.newInstance(
            DIALOG_TRIAL_TRADING_URN_KEY,
            getString(R.string.confirm_urn),
            error,
            linking = Linking.WithoutLinkifying,
            positiveButtonText = getString(R.string.confirm_your_urn),
            negativeButtonText = getString(R.string.cancel)
        )
        dualActionDialog.show(childFragmentManager)
    }

    companion object {

        private const val TAG = "card_deposit"
        private const val CARD_INFO_KEY = "card_info"
        private const val DEPOSIT_MODEL_KEY = "deposit_model"
        /**
         * Only this request code is routed to the presenter in onActivityResult.
         */
        private const val DEPOSIT_REQUEST_CODE = 0
        private const val CONFIRMATION_DIALOG_TAG = "confirmation_dialog"
        private const val ERROR_DIALOG_TAG = "error_dialog"
        private const val DIALOG_ACK_TAG = "acknowledgement_dialog_tag"
        private const val DIALOG_TRIAL_TRADING_URN_KEY = "trial_trading_dialog_tag"

        fun show(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            cardInfo: CardInfo.Deposit,
            addToBackStack: Boolean
        ) {
            // If a fragment with this tag is already registered, the call does nothing, so
            // repeated calls never stack a second deposit screen.
            if (fragmentManager.hasFragmentByTag(TAG).not()) {
                val transaction = fragmentManager.beginTransaction()
                    .replace(containerId, newInstance(cardInfo), TAG)
                // The entry is unnamed, so Back reverses just this replace.
                if (addToBackStack) transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        private fun newInstance(cardInfo: CardInfo.Deposit) = CardDepositFragment().apply {
            // Copies any existing arguments (none on a new instance, hence Bundle.EMPTY) and adds
            // the card under the key that onViewCreated reads.
            arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                putParcelable(CARD_INFO_KEY, cardInfo)
            }
        }
    }
}
