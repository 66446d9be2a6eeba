/*
 * Turns dealing models into fixed ticket-type name strings; create-order and create-position
 * models switch on their nullable ticketType, while quick-close and default lookups ignore their
 * argument.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel

/**
 * Maps create/close models to their ticket type names.
 */
class TicketTypeMapper {
    fun fromCreateOrder(model: CreateOrderModel): String = when (model.ticketType) {
        CreateOrderModel.TicketType.FX_NORMAL -> "FX_NORMAL"
        // Both IFD variants map to the same name, so the stop and limit distinction is lost here.
        CreateOrderModel.TicketType.IFD_STOP,
        CreateOrderModel.TicketType.IFD_LIMIT -> "IFD"
        CreateOrderModel.TicketType.IFO -> "IFO"
        // A missing ticket type on either model falls back to REGULAR.
        null -> "REGULAR"
    }

    fun fromCreatePosition(model: CreatePositionModel): String = when (model.ticketType) {
        CreatePositionModel.TicketType.QUICK_FX -> "QUICK_FX"
        CreatePositionModel.TicketType.FX_MARKET -> "FX_MARKET"
        null -> "REGULAR"
    }

    fun fromQuickClose(@Suppress("UNUSED_PARAMETER") model: QuickClosePositionModel): String = "QUICK_FX"

    fun defaultTicketType(@Suppress("UNUSED_PARAMETER") model: Any): String = "REGULAR"
}
