/*
 * Shows the card withdrawal screen and acts as the view driven by CardWithdrawalPresenter. On view
 * creation it injects itself from the parent container's component and attaches the presenter with
 * the card info passed in its arguments. It turns amount edits and button clicks into one event
 * stream. It renders the presenter's callbacks as loading indicators, snackbars and dialogs. The
 * presenter is paused and resumed with pager visibility and detached when the view is destroyed.
 * Confirming the success dialog reports completion back to the presenter.
 */
package com.zenmeria.android.payments.cards.withdrawal.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.showHelperText
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.core.android.commons.view.hideKeyboard
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.customviews.bindViewModel
import com.zenmeria.android.payments.di.PaymentMethodComponent
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.di.ResultingBalanceInjector
import com.zenmeria.android.payments.di.ResultingBalanceInjectorContainer
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_card_withdrawal.*

class CardWithdrawalFragment : PagerVisibilityAwareFragment(), CardWithdrawalView,
    SingleActionDialogFragment.Listener, ResultingBalanceInjectorContainer {

    @Inject
    lateinit var presenter: CardWithdrawalPresenter

    override fun hideKeyboard() {
        // activity is null when the fragment is detached, and then the call is skipped instead of
        // failing.
        activity?.also {
            it.hideKeyboard()
        }
    }

    override fun showTitle(title: String) {
        // Unlike hideKeyboard, this throws if the fragment is not attached to an activity.
        activity!!.title = title
    }

    override fun setCurrency(currencyIsoCode: String) {
        // The amount view needs the parent container's component, so this only works while the
        // parent fragment is present.
        withdrawalAmount.initialize(currencyIsoCode, paymentMethodComponent())
    }

    override fun showAmountHint(value: String) {
        withdrawalAmountInputLayout.showHelperText(value)
    }

    override fun showDefaultMethod(methodViewModel: MethodViewModel) {
        withdrawalMethodView.bindViewModel(methodViewModel)
    }

    override fun hideAccountDetails() {
        content.changeVisibility(visible = false)
    }

    override fun showAccountDetails() {
        content.changeVisibility(visible = true)
    }

    override fun hideAccountLoading() {
        progressBar.changeVisibility(visible = false)
    }

    override fun showAccountLoading() {
        progressBar.changeVisibility(visible = true)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // This sets the activated state, not enabled, so the button still emits clicks when
        // "disabled"; the presenter receives them regardless.
        withdrawalButton.isActivated = enabled
    }

    override fun onDestroyView() {
        // Detaching first means the presenter stops calling back into views that are about to be
        // destroyed.
        presenter.detach()
        super.onDestroyView()
    }

    override fun viewEvents(): Observable<ViewEvent> {
        // The amount stream is shared between the input changes and the clicks
        return withdrawalAmount.amountChanges().publish { observable ->
            val inputChanges = observable.map { ViewEvent.InputChanges(it) }
            // withLatestFrom drops any click made before the amount stream has emitted, and
            // otherwise pairs the click with the last amount. For example, if the user types 10
            // and then clicks, the event is WithdrawalClicks(10).
            val clicks = withdrawalButton.debouncedClicks()
                .withLatestFrom(observable) { _, amount -> ViewEvent.WithdrawalClicks(amount) }
            Observable.merge(inputChanges, clicks)
        }
    }

    override fun showSuccess(message: String) {
        showDialog(
            getString(R.string.payments_withdrawal_submitted),
            message,
            "withdrawal_successful_dialog_tag"
        )
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // Only the success dialog completes the action; error dialogs use the default tag
        // "dialog_tag" and are ignored here.
        if (dialogTag == "withdrawal_successful_dialog_tag") {
            presenter.notifyActionCompleted()
        }
    }

    override fun onDismissed(dialogTag: String, extras: Bundle) = Unit

    // The presenter is paused before the base class reports the page hidden and resumed only after
    // it reports it visible, so it runs only on the visible pager page.
    override fun dispatchHidden() {
        presenter.pause()
        super.dispatchHidden()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.resume()
    }

    override fun showError(message: String) {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, message)
    }

    override fun showErrorMessage(errorMessage: ErrorMessage) {
        showDialog(errorMessage.title, errorMessage.message)
    }


    override fun setLoading(loading: Boolean) {
        if (loading)
            // Both the progress dialog and the other dialogs live in the child fragment manager,
            // so they are scoped to this fragment.
            ProgressDialogFragment.show(childFragmentManager, R.string.card_processing)
        else ProgressDialogFragment.dismiss(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attach, because touching the lateinit presenter earlier
        // throws UninitializedPropertyAccessException.
        paymentMethodComponent().inject(this)
        // Requires the "card_info" argument set by createInstance; if it is absent, the non-null
        // assertion throws.
        presenter.attach(this, arguments!!.getParcelable<CardInfo.Withdrawal>("card_info")!!)

        withdrawalMethodView.setOnItemClickListener {
            // Tapping the method row asks the presenter to go back, which is how the user changes
            // the payment method.
            presenter.navigateBack()
        }
        withdrawalAmount.addDecimalInputFilter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_card_withdrawal, container, false)
    }

    override fun getResultingBalanceInjector(): ResultingBalanceInjector {
        return paymentMethodComponent()
    }

    private fun paymentMethodComponent(): PaymentMethodComponent {
        // Throws if there is no parent fragment or it is not a PaymentMethodsContainerFragment;
        // each call resolves the component through the holder.
        return PaymentMethodComponentHolder.forFragment(parentFragment!! as PaymentMethodsContainerFragment)
    }


    private fun showDialog(title: String, message: String?, tag: String = "dialog_tag") {
        val fragment = SingleActionDialogFragment.newInstance(
            tag = tag,
            title = title,
            message = message,
            positiveButtonText = getString(R.string.ok)
        )
        fragment.show(this.childFragmentManager)
    }

    companion object {

        private fun createInstance(withdrawal: CardInfo.Withdrawal): CardWithdrawalFragment {
            val fragment = CardWithdrawalFragment()
            // A new fragment has no arguments, so this starts from an empty copy of Bundle.EMPTY.
            val args = Bundle(fragment.arguments ?: Bundle.EMPTY)
            args.putParcelable("card_info", withdrawal)
            fragment.arguments = args
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            @IdRes id: Int,
            cardInfo: CardInfo.Withdrawal,
            addToBackStack: Boolean
        ) {
            // The tag check skips the transaction when an instance is already registered, so
            // repeated calls do not stack duplicate screens. The same "card_deposit" tag is used
            // both to check and to replace.
            if (!fragmentManager.hasFragmentByTag("card_deposit")) {
                val transaction = fragmentManager.beginTransaction()
                    .replace(id, createInstance(cardInfo), "card_deposit")
                if (addToBackStack) {
                    // A null name puts the entry on the back stack without a name, so it cannot be
                    // popped by name.
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }

    }
}
