/*
 * Hosts a deposit or withdrawal flow as the view driven by PaymentMethodsContainerPresenter,
 * showing one step at a time in R.id.contentContainer. In onViewCreated it injects the presenter
 * and attaches it with the payment method and close flag read from its arguments, plus whether
 * this is a fresh creation. The presenter then calls the show methods, which either place a child
 * fragment through childFragmentManager or start an activity. Activity results for adding a card,
 * a bank account or US bank details come back through onActivityResult and go to the presenter.
 * The presenter is detached in onDestroyView, pairing with the attach in onViewCreated.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.bank.add.presentation.AddBankAccountActivity
import com.zenmeria.android.payments.bank.deposit.presentation.HowToPayUsFragment
import com.zenmeria.android.payments.bank.deposit.presentation.ManualBankTransferFragment
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.bank.withdrawal.presentation.BankWithdrawalFragment
import com.zenmeria.android.payments.bpay.BPayFragment
import com.zenmeria.android.payments.cards.addcard.presentation.AddCardActivity
import com.zenmeria.android.payments.cards.deposit.presentation.CardDepositFragment
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.cards.withdrawal.presentation.CardWithdrawalFragment
import com.zenmeria.android.payments.di.PaymentMethodComponentHolder
import com.zenmeria.android.payments.japanesepayment.presentation.JapanesePaymentsActivity
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositFragment
import com.zenmeria.android.payments.paypal.withdrawal.PayPalWithdrawalFragment
import com.zenmeria.android.payments.singaporebank.presentation.SingaporeBankTransferFragment
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import com.zenmeria.android.payments.usbank.addbank.presentation.AddUsBankDetailsActivity
import com.zenmeria.android.payments.usbank.addbank.presentation.VerifyUsBankDetailsFragment
import com.zenmeria.android.payments.usbank.deposit.presentation.AchDepositFragment
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import com.zenmeria.android.payments.usbank.withdrawal.presentation.UsBankWithdrawalFragment
import com.zenmeria.android.payments.usbank.withdrawal.presentation.WithdrawalMode
import com.zenmeria.android.payments.verification.presentation.VerificationFormActivity
import com.zenmeria.android.payments.wiretransfer.deposit.screen.WireTransferDepositDetailsActivity
import javax.inject.Inject

class PaymentMethodsContainerFragment : PagerVisibilityAwareFragment(), PaymentsMethodsContainerView {

    /**
     * Set only by resolveComponent, which runs in onViewCreated. As a lateinit property, any read
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PaymentMethodsContainerPresenter

    /**
     * Reads the value that newInstance stores under "payment_method_key". If the entry is missing,
     * the cast of null to the non-null PaymentMethod throws.
     */
    private val paymentMethod: PaymentMethod by FragmentArgsDelegate.create { getSerializable("payment_method_key") as PaymentMethod }
    /**
     * getBoolean returns false when the entry is absent, so a fragment built without newInstance
     * does not close after a successful payment.
     */
    private val closeAfterSuccessfulPaymentAction: Boolean by FragmentArgsDelegate.create { getBoolean("close_after_successful_payment_action_arg") }

    /**
     * Injects through a component looked up for this fragment. It must run before presenter is
     * first used, which is why onViewCreated calls it ahead of attachView.
     */
    private fun resolveComponent() {
        PaymentMethodComponentHolder.forFragment(this).inject(this)
    }

    override fun showJapaneseWithdrawal() {
        // context!! throws if the fragment is not attached when the presenter asks for this
        // screen.
        startActivity(JapanesePaymentsActivity.newIntent(context!!, PaymentMethod.WITHDRAWAL))
    }

    override fun showVerificationForm(url: String) {
        startActivity(VerificationFormActivity.newIntent(requireContext(), url))
    }

    override fun showManualBankTransfer() {
        ManualBankTransferFragment.show(childFragmentManager, R.id.contentContainer)
    }

    override fun showSingaporeBankTransfer() {
        // Uses addIfAbsent rather than show, unlike the manual transfer screen above.
        SingaporeBankTransferFragment.addIfAbsent(childFragmentManager, R.id.contentContainer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_methods_container, container, false)
    }

    // Request codes: 987 add card, 988 add US bank details, 989 add bank account
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled add screen, are ignored, and the
        // current child screen stays in place.
        if (resultCode == Activity.RESULT_OK) {
            with(presenter) {
                when (requestCode) {
                    // Adding a card (987) and adding a bank account (989) both send the user back
                    // to the payment method list. Neither reads anything from data.
                    987, 989 -> returnToPaymentMethods()
                    988 -> {
                        // data is null when the activity returned no intent. Either a null intent
                        // or a missing "bank_details_key" extra falls back to the list instead of
                        // the verification step.
                        val bankDetails = data?.getParcelableExtra<BankDetails>("bank_details_key")
                        if (bankDetails != null) onBankDetailsReceived(bankDetails) else returnToPaymentMethods()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveComponent()
        // The last argument is true only when there is no saved state. It lets the presenter tell
        // a first creation apart from a recreation, where child fragments may already have been
        // restored.
        presenter.attachView(this, paymentMethod, closeAfterSuccessfulPaymentAction, savedInstanceState == null)
    }

    override fun showBPay(bPayDetails: BPayDetails) {
        BPayFragment.show(
            bPayDetails,
            childFragmentManager,
            R.id.contentContainer
        )
    }

    override fun showAddBankAccount(bankAccountConfigurations: BankAccountConfigurationsModel) {
        AddBankAccountActivity.newIntent(context!!, bankAccountConfigurations).let {
            // The request code 989 matches the branch in onActivityResult that returns to the
            // list.
            startActivityForResult(it, 989)
        }
    }

    override fun showBankWithdrawal(bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel, isRoot: Boolean) {
        // Passes the negation of isRoot, as the other deposit and withdrawal screens here do.
        // showPaymentMethods passes isRoot unchanged.
        BankWithdrawalFragment.show(
            childFragmentManager,
            R.id.contentContainer,
            bankAccountWithdrawalMethodModel,
            !isRoot
        )
    }

    override fun showCardDeposit(cardInfo: CardInfo.Deposit, isRoot: Boolean) {
        CardDepositFragment.show(
            childFragmentManager,
            R.id.contentContainer,
            cardInfo,
            !isRoot
        )
    }

    override fun showCardWithdrawal(cardInfo: CardInfo.Withdrawal, isRoot: Boolean) {
        CardWithdrawalFragment.show(childFragmentManager, R.id.contentContainer, cardInfo, !isRoot)
    }

    override fun showAddCard(cardsConfiguration: CardsConfigurationModel) {
        AddCardActivity.newIntent(context!!, cardsConfiguration).let {
            // 987 is handled in onActivityResult by returning to the list.
            startActivityForResult(it, 987)
        }
    }

    override fun showPaymentMethods(paymentMethod: PaymentMethod, isRoot: Boolean) {
        PaymentMethodsFragment.show(childFragmentManager, R.id.contentContainer, paymentMethod, isRoot)
    }

    override fun showPayPalDeposit(payPalDetails: PayPalDetails, isRoot: Boolean) {
        PayPalDepositFragment.show(childFragmentManager, R.id.contentContainer, payPalDetails, !isRoot)
    }

    override fun showVerifyUsBankDetails(bankDetails: BankDetails) {
        VerifyUsBankDetailsFragment.show(childFragmentManager, R.id.contentContainer, bankDetails)
    }

    override fun showAchDeposit(bankDetails: BankDetails, depositLimits: DepositLimits, isRoot: Boolean) {
        AchDepositFragment.show(
            bankDetails,
            depositLimits,
            childFragmentManager,
            R.id.contentContainer,
            !isRoot
        )
    }

    override fun showAddUsBankDetails(personalDetails: PersonalDetails) {
        AddUsBankDetailsActivity.newIntent(context!!, personalDetails).let {
            // 988 is the only request code whose result is read for data. It yields the
            // BankDetails passed to onBankDetailsReceived.
            startActivityForResult(it, 988)
        }
    }

    override fun showUsBankWithdrawal(withdrawalDetails: WithdrawalDetails, isRoot: Boolean) {
        // ACH withdrawal wraps the details in AchWithdrawalMode. showUsBankWireWithdrawal reuses
        // the same fragment with WireTransferWithdrawalMode, which takes no details.
        val args = WithdrawalMode.AchWithdrawalMode(withdrawalDetails)
        UsBankWithdrawalFragment.show(args, childFragmentManager, R.id.contentContainer, !isRoot)
    }

    override fun showPayPalWithdrawal(payPalDetails: PayPalDetails, isRoot: Boolean) {
        PayPalWithdrawalFragment.show(payPalDetails, childFragmentManager, R.id.contentContainer, !isRoot)
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // Tracking runs on every dispatchShown, not once per creation, so each time the pager
        // reports the page as shown counts again.
        presenter.trackPaymentAction()
    }

    override fun close() {
        // Finishes the whole host activity, not just this fragment. It is a no-op while the
        // fragment is detached.
        activity?.finish()
    }

    override fun showWireTransferDepositDetails() {
        startActivity(WireTransferDepositDetailsActivity.newIntent(activity!!))
    }

    override fun showHowToPayUs() {
       HowToPayUsFragment.show(childFragmentManager, R.id.contentContainer)
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView, so the presenter stops using the view before its
        // views are torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showJapaneseDeposit() {
        startActivity(JapanesePaymentsActivity.newIntent(context!!, PaymentMethod.DEPOSIT))
    }

    override fun showUsBankWireWithdrawal(isRoot: Boolean) {
        UsBankWithdrawalFragment.show(WithdrawalMode.WireTransferWithdrawalMode, childFragmentManager, R.id.contentContainer, !isRoot)
    }

    companion object {

        fun newInstance(paymentMethod: PaymentMethod, closeAfterSuccessfulPaymentAction: Boolean) =
            PaymentMethodsContainerFragment().apply {
                // Copies any existing arguments into a new bundle instead of overwriting them. On
                // a freshly constructed fragment arguments is null, so it starts from
                // Bundle.EMPTY.
                val args = Bundle(arguments ?: Bundle.EMPTY)
                args.putSerializable("payment_method_key", paymentMethod)
                args.putBoolean("close_after_successful_payment_action_arg", closeAfterSuccessfulPaymentAction)
                arguments = args
            }

        fun showIn(fragmentManager: FragmentManager, @IdRes containerId: Int, paymentMethod: PaymentMethod, closeAfterSuccessfulPaymentAction: Boolean) {
            // The tag check stops repeated calls from stacking a second container. It works
            // because the replace below registers the instance under the same "payment_methods"
            // tag. If the tag is already present, the new paymentMethod and flag are ignored.
            if(!fragmentManager.hasFragmentByTag("payment_methods")) {
                val instance = newInstance(paymentMethod, closeAfterSuccessfulPaymentAction)
                // Making the instance the primary navigation fragment lets the fragment manager
                // send back-stack pops to its child fragment manager first, so back steps through
                // the child screens.
                fragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(instance)
                    .replace(containerId, instance, "payment_methods")
                    .commit()
            }
        }
    }
}
