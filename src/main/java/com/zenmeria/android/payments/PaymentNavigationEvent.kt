/*
 * Defines the closed set of payment navigation events. Each subtype names one destination and
 * carries only the data that destination needs. Objects carry no payload and exist as single
 * instances, while data classes compare equal when their fields are equal. Because the class is
 * sealed, an exhaustive when expression over it needs no else branch, so adding a subtype makes
 * such expressions stop compiling until the new case is handled.
 */
package com.zenmeria.android.payments

import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails

sealed class PaymentNavigationEvent {
    object PaymentMethods : PaymentNavigationEvent()
    /**
     * CardDeposit takes the CardInfo.Deposit variant and CardWithdrawal takes CardInfo.Withdrawal,
     * so the type system keeps the two card flows apart. Like the other deposit and withdrawal
     * events, both carry an initialScreen flag next to their payload.
     */
    data class CardDeposit(
        val cardInfo: CardInfo.Deposit,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    data class AchDeposit(
        val bankDetails: BankDetails,
        val depositLimits: DepositLimits,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    /**
     * VerifyBankAccount takes the same BankDetails type that AchDeposit takes, but it carries no
     * deposit limits or initialScreen flag.
     */
    data class VerifyBankAccount(val bankDetails: BankDetails) : PaymentNavigationEvent()
    object WireDeposit : PaymentNavigationEvent()
    data class CardWithdrawal(
        val cardInfo: CardInfo.Withdrawal,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    data class AchWithdrawal(
        val withdrawalDetails: WithdrawalDetails,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    data class WireWithdrawal(
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    data class AddCard(val cardsConfiguration: CardsConfigurationModel) : PaymentNavigationEvent()
    data class AddAchBankAccount(val personalDetails: PersonalDetails) : PaymentNavigationEvent()
    data class AddBankAccount(val bankAccountConfigurations: BankAccountConfigurationsModel) : PaymentNavigationEvent()

    object HowToPayUs : PaymentNavigationEvent()
    data class BankWithdrawal(
        val bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()

    /**
     * PaymentActionCompleted and SuccessfulDeposit hold no data, so every use of each one refers
     * to the same instance.
     */
    object PaymentActionCompleted : PaymentNavigationEvent()
    object SuccessfulDeposit : PaymentNavigationEvent()
    data class PayPalDeposit(
        val payPalDetails: PayPalDetails,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    data class PayPalWithdrawal(
        val payPalDetails: PayPalDetails,
        val initialScreen: Boolean
    ) : PaymentNavigationEvent()
    object BankTransfer : PaymentNavigationEvent()
    object SingaporeBankTransfer : PaymentNavigationEvent()
    object JapaneseDeposit : PaymentNavigationEvent()
    object JapaneseWithdrawal : PaymentNavigationEvent()
    /**
     * This is the only event that carries a raw String. Nothing here checks it, so any string is
     * accepted, including an empty one.
     */
    data class WithdrawalsVerification(val url: String) : PaymentNavigationEvent()
    data class BPayTransfer(val bPayDetails: BPayDetails) : PaymentNavigationEvent()
}
