/*
 * Turns a tap on a saved payment method row into a navigation call, and a delete request into an
 * item handed to the removal processor. onPaymentItemClick switches on the row's PaymentAction.
 * Card actions are first wrapped in CardInfo with their limits, and a bank withdrawal is wrapped
 * in a BankAccountWithdrawalMethodModel. Every other handled action passes its details straight to
 * the navigator.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.zenmeria.android.payments.PaymentItemNavigator
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.bank.model.BankAccountWithdrawalMethodModel
import com.zenmeria.android.payments.cards.model.CardInfo
import com.zenmeria.android.payments.paymentmethods.model.toCard
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.PaymentItem
import javax.inject.Inject

class PaymentItemPresenter @Inject constructor(
        private val navigator: PaymentItemNavigator,
        private val removalController: PaymentMethodsRemovalProcessor
) {

    /**
     * Builds the card from the row plus the action's id and currency. When
     * trialTradingDepositLimit is null, both trial allowance values passed on are null.
     */
    private fun navigateToDepositCard(paymentItem: PaymentItem, depositCard: PaymentAction.DepositCard) {
        val depositInfo = depositCard.run {
            CardInfo.Deposit(paymentItem.toCard(id, currencyIsoCode), minimumAmountDeposit, maximumAmountDeposit,
                    trialTradingDepositLimit?.totalAllowance, trialTradingDepositLimit?.availableToDeposit)
        }
        navigator.navigateToCardDeposit(depositInfo)
    }

    /**
     * The withdrawal CardInfo carries only the card and its minimum amount, with no maximum or
     * trial limits.
     */
    private fun navigateToWithdrawalCard(paymentItem: PaymentItem, withdrawalCard: PaymentAction.WithdrawalCard) {
        val card = withdrawalCard.run {
            CardInfo.Withdrawal(paymentItem.toCard(id, currencyIsoCode), minimumWithdrawalAmount)
        }
        navigator.navigateToCardWithdrawal(card)
    }

    fun onPaymentItemClick(paymentItem: PaymentItem) {
        val action = paymentItem.paymentAction
        // Actions not listed here, other than those noted below, are ignored, so tapping such a
        // row does nothing.
        when (action) {
            is PaymentAction.DepositCard -> navigateToDepositCard(paymentItem, action)
            is PaymentAction.DepositPayPal -> navigator.navigateToPayPalDeposit(action.payPalDetails)
            is PaymentAction.DepositAch -> navigator.navigateToAchDeposit(action.bankDetails, action.depositLimits)
            is PaymentAction.VerifyBank -> navigator.navigateToBankDetails(action.bankDetails)
            is PaymentAction.WithdrawalCard -> navigateToWithdrawalCard(paymentItem, action)
            is PaymentAction.WithdrawalPayPal -> navigator.navigateToPayPalWithdrawal(action.payPalDetails)
            is PaymentAction.WithdrawalAch -> navigator.navigateToAchWithdrawal(action.withdrawalDetails)
            // Matched by equality rather than `is`, so this action carries no data and the wire
            // screen opens with no arguments.
            PaymentAction.WithdrawalWire -> navigator.navigateToWireWithdrawal()
            is PaymentAction.BankWithdrawal -> {
                navigator.navigateToBankWithdrawal(
                        BankAccountWithdrawalMethodModel(action.bankAccountWithdrawalMethod.isoCurrencyCode,
                                action.bankAccountWithdrawalMethod.minimumWithdrawalAmount,
                                paymentItem.methodViewModel,
                                action.bankAccountWithdrawalMethod.withdrawType,
                                action.bankAccountWithdrawalMethod.surcharge))
            }
            // The rows that add a method or show instructions are AdditionalPaymentItems, opened
            // by AdditionalPaymentItemPresenter.
            else -> Unit
        }
    }

    fun requestRemoval(item: PaymentItem) {
        // Joins the row's name and number with a single space.
        val name = item.methodViewModel.name + " " + item.methodViewModel.number
        val removable: RemovablePaymentItem = when (val action = item.paymentAction) {
            is PaymentAction.Card -> RemovablePaymentItem.Card(name, action.id)
            is PaymentAction.Bank -> when (action) {
                is PaymentAction.BankWithdrawal -> RemovablePaymentItem.Bank(name)
                else -> RemovablePaymentItem.UsBank(name)
            }
            else -> throw IllegalArgumentException("Can't delete $item")
        }
        // After this hand-off the presenter does nothing more; the removal processor takes the
        // flow from here.
        removalController.addConfirmedRemoval(removable)
    }
}
