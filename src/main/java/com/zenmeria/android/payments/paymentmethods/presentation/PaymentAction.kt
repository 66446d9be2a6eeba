/*
 * Because the class is sealed, every action is one of the subtypes here, so code can branch on it
 * with when. Actions that carry data hold what their screen starts from, while the argument-free
 * objects need nothing. The Card and Bank groups let code treat related variants together.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.card.deposit.model.TrialTradingDepositLimit
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import java.math.BigDecimal

/**
 * What a row of the payment methods list does when it is tapped.
 */
sealed class PaymentAction {

    /**
     * Both card directions expose id and currencyIsoCode, so code holding a Card can read them
     * without knowing the direction.
     */
    sealed class Card : PaymentAction() {
        abstract val id: String
        abstract val currencyIsoCode: String
    }

    /**
     * trialTradingDepositLimit is the only nullable field of a card action.
     */
    data class DepositCard(
        override val id: String,
        override val currencyIsoCode: String,
        val minimumAmountDeposit: BigDecimal,
        val maximumAmountDeposit: BigDecimal,
        val trialTradingDepositLimit: TrialTradingDepositLimit?
    ) : Card()

    data class WithdrawalCard(
        override val id: String,
        override val currencyIsoCode: String,
        val minimumWithdrawalAmount: BigDecimal
    ) : Card()

    data class DepositPayPal(val payPalDetails: PayPalDetails) : PaymentAction()

    data class WithdrawalPayPal(val payPalDetails: PayPalDetails) : PaymentAction()

    /**
     * Bank accounts the list can remove: the bank of the withdrawals and the US bank.
     */
    sealed class Bank : PaymentAction()

    data class BankWithdrawal(val bankAccountWithdrawalMethod: BankAccountWithdrawalMethod) : Bank()

    data class DepositAch(val bankDetails: BankDetails, val depositLimits: DepositLimits) : Bank()

    data class VerifyBank(val bankDetails: BankDetails) : Bank()

    data class WithdrawalAch(val withdrawalDetails: WithdrawalDetails) : Bank()

    /**
     * An object, so it carries no data and every use is the same instance.
     */
    object WithdrawalWire : Bank()

    /**
     * AddAchBankAccount, AddCard and AddBankAccount carry what their add flow starts from and sit
     * outside the Bank group.
     */
    data class AddAchBankAccount(val personalDetails: PersonalDetails) : PaymentAction()

    data class AddCard(val cardsConfiguration: CardsConfigurationModel) : PaymentAction()

    data class AddBankAccount(val bankAccountConfigurations: BankAccountConfigurationsModel) : PaymentAction()

    data class BPayTransfer(val bPayDetails: BPayDetails) : PaymentAction()

    /**
     * These six objects carry no data; AdditionalPaymentItemPresenter maps each of them to a
     * navigator call with no arguments.
     */
    object HowToPayUs : PaymentAction()

    object ManualBankTransfer : PaymentAction()

    object SingaporeManualBankTransfer : PaymentAction()

    object DepositWire : PaymentAction()

    object JapaneseDeposit : PaymentAction()

    object JapaneseWithdrawalPayments : PaymentAction()
}
