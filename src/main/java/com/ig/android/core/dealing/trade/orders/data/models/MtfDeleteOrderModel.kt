/*
 * Carries the rates used when deleting an Mtf order, and they may be null.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.instruments.data.Rates

data class MtfDeleteOrderModel(
    val rates: Rates?
)
