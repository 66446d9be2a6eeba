/*
 * Six independent flags for bank and card maintenance, deposits and withdrawals; nothing in this
 * class combines them.
 */
package com.zenmeria.android.payments

data class PaymentsAvailability(
        val bankMaintenanceAvailable: Boolean,
        val bankDepositsAvailable: Boolean,
        val bankWithdrawalsAvailable: Boolean,
        val cardMaintenanceAvailable: Boolean,
        val cardDepositsAvailable: Boolean,
        val cardWithdrawalsAvailable: Boolean
)
