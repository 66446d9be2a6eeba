/*
 * Opens the screen for one existing payment method, for deposit or withdrawal, given that method's
 * data.
 */
package com.zenmeria.android.payments

import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.paypal.PayPalDetails
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails

interface PaymentItemNavigator {
    /**
     * isSharedElement defaults to false here. Kotlin does not let overrides restate a default, so
     * a caller that leaves it out passes false.
     */
    fun navigateToBankWithdrawal(bankAccountData: BankAccountWithdrawalMethodModel, isSharedElement: Boolean = false)
    fun navigateToCardWithdrawal(cardData: CardInfo.Withdrawal, isSharedElement: Boolean = false)

    fun navigateToCardDeposit(cardData: CardInfo.Deposit, isSharedElement: Boolean = false)
    fun navigateToPayPalDeposit(paypalData: PayPalDetails, isSharedElement: Boolean = false)
    /**
     * Unlike the other methods, this one has no isSharedElement flag.
     */
    fun navigateToBankDetails(bankDetails: BankDetails)
    fun navigateToAchDeposit(bankDetails: BankDetails, depositLimits: DepositLimits, isSharedElement: Boolean = false)
    fun navigateToAchWithdrawal(withdrawalDetails: WithdrawalDetails, isSharedElement: Boolean = false)
    /**
     * Wire withdrawal takes no method data, only the flag.
     */
    fun navigateToWireWithdrawal(isSharedElement: Boolean = false)
    fun navigateToPayPalWithdrawal(paypalData: PayPalDetails, isSharedElement: Boolean = false)
}
