/*
 * Holds one snapshot of the create-order screen's inputs, with level and size kept as the raw text
 * the user typed.
 */
package com.ig.android.core.dealing.deal.order.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel

/**
 * Because this is a data class, its equals lets distinctUntilChanged in the parser drop unchanged
 * snapshots.
 */
data class Data(val dealDirection: DealDirection,
                val goodTill: String,
                val orderLevel: String,
                val size: String,
                val currency: Currency.Detailed,
                val stopInput: StopInput?,
                val limitInput: LimitInput?,
                val forceOpen: Boolean,
                val ticketType: CreateOrderModel.TicketType? = null)
