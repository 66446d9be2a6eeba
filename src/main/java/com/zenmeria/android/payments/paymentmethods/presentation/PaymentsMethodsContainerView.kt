/*
 * Lists the screens the payments container can show in place of the method list, one method per
 * destination plus close, each taking the data its destination needs.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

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

/**
 * The screen holding one payment direction: the list of methods and, in its place, the screen of
 * the method chosen. isRoot tells a screen opened first from one opened from the list.
 */
interface PaymentsMethodsContainerView {
    fun showJapaneseWithdrawal()
    fun showVerificationForm(url: String)
    fun showManualBankTransfer()
    fun showSingaporeBankTransfer()
    fun showBPay(bPayDetails: BPayDetails)
    fun showAddBankAccount(bankAccountConfigurations: BankAccountConfigurationsModel)
    /**
     * Among the destinations, only the card, PayPal, bank and US bank deposit and withdrawal
     * screens and the list itself take isRoot.
     */
    fun showBankWithdrawal(bankAccountWithdrawalMethodModel: BankAccountWithdrawalMethodModel, isRoot: Boolean)
    /**
     * The card screens take the CardInfo subtype of their direction, so a deposit screen cannot be
     * given withdrawal info.
     */
    fun showCardDeposit(cardInfo: CardInfo.Deposit, isRoot: Boolean)
    fun showCardWithdrawal(cardInfo: CardInfo.Withdrawal, isRoot: Boolean)
    fun showAddCard(cardsConfiguration: CardsConfigurationModel)
    /**
     * A call without isRoot passes false, and an implementation cannot change this default, which
     * Kotlin always takes from the interface.
     */
    fun showPaymentMethods(paymentMethod: PaymentMethod, isRoot: Boolean = false)
    fun showPayPalDeposit(payPalDetails: PayPalDetails, isRoot: Boolean)
    fun showVerifyUsBankDetails(bankDetails: BankDetails)
    fun showAchDeposit(bankDetails: BankDetails, depositLimits: DepositLimits, isRoot: Boolean)
    fun showAddUsBankDetails(personalDetails: PersonalDetails)
    fun showUsBankWithdrawal(withdrawalDetails: WithdrawalDetails, isRoot: Boolean)
    fun showPayPalWithdrawal(payPalDetails: PayPalDetails, isRoot: Boolean)
    fun close()
    fun showWireTransferDepositDetails()
    fun showHowToPayUs()
    fun showJapaneseDeposit()
    fun showUsBankWireWithdrawal(isRoot: Boolean)
}
