/*
 * Holds the configurations and flags for payment methods. With no arguments, both configurations
 * are null, bank and card maintenance are available, and card withdrawals are not.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.payments.bankaccount.details.model.BankAccountConfigurations
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration

data class PaymentMethodsMetadata(
        val bankAccountConfigurations: BankAccountConfigurations? = null,
        val paymentCardsConfiguration: PaymentCardsConfiguration? = null,
        val bankMaintenanceAvailable: Boolean = true,
        val cardMaintenanceAvailable: Boolean = true,
        val cardWithdrawalsAvailable: Boolean = false
)
