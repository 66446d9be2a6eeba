/*
 * Collects the inputs for a new order as one immutable value; every property except forceOpen is
 * nullable, so a ticket can be held before all its fields are filled.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.instruments.data.Rates

import java.math.BigDecimal

/**
 * Stop and limit accept only the Distance variants of StopInput and LimitInput.
 */
data class CreateOrderModel(
    val rates: Rates?,
    val forceOpen: Boolean,
    val orderLevel: BigDecimal?,
    val dealSize: BigDecimal?,
    val currency: Currency.Detailed?,
    val direction: Direction?,
    val timeInForce: TimeInForce?,
    val goodTillDate: Long?,
    val stopInput: StopInput.Distance?,
    val limitInput: LimitInput.Distance?,
    val ticketType: TicketType?,
) {

    enum class TicketType {
        FX_NORMAL,
        IFD_STOP,
        IFD_LIMIT,
        IFO,
    }
}
