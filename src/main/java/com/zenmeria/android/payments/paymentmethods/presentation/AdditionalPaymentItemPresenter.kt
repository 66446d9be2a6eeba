/*
 * Turns the action of a tapped additional row into one call on AdditionalPaymentItemNavigator,
 * passing on the configuration or details the action carries.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.zenmeria.android.payments.AdditionalPaymentItemNavigator
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.AdditionalPaymentItem
import javax.inject.Inject

/**
 * Opens the screen of the action an additional row of the payment methods list stands for.
 */
class AdditionalPaymentItemPresenter @Inject constructor(
    private val navigator: AdditionalPaymentItemNavigator
) {

    fun handleAction(item: AdditionalPaymentItem) {
        // Actions that carry data are matched by type and smart-cast to reach their fields, while
        // the argument-free objects below are matched by equality. Any other action, such as a
        // card, PayPal or bank one, throws IllegalArgumentException naming it.
        when (val action = item.paymentAction) {
            is PaymentAction.AddCard -> navigator.navigateToCardConfiguration(action.cardsConfiguration)
            is PaymentAction.AddBankAccount -> navigator.navigateToBankAccountConfiguration(action.bankAccountConfigurations)
            is PaymentAction.AddAchBankAccount -> navigator.navigateToPersonalDetails(action.personalDetails)
            is PaymentAction.BPayTransfer -> navigator.navigateToBpayDetails(action.bPayDetails)
            PaymentAction.DepositWire -> navigator.navigateToWireDeposit()
            PaymentAction.ManualBankTransfer -> navigator.navigateToManualBankTransfer()
            PaymentAction.SingaporeManualBankTransfer -> navigator.navigateToSingaporeBankTransfer()
            PaymentAction.HowToPayUs -> navigator.navigateToHowToPayUs()
            PaymentAction.JapaneseDeposit -> navigator.navigateToJapaneseDeposit()
            PaymentAction.JapaneseWithdrawalPayments -> navigator.navigateToJapaneseWithdrawal()
            else -> throw IllegalArgumentException("No screen for $action")
        }
    }
}
