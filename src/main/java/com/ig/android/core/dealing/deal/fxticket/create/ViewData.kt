/*
 * Holds the values for an FX order ticket: size text, detailed currency, direction, force-open
 * flag and slippage text.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection

data class ViewData(
    val creatingSize: String,
    val currency: Currency.Detailed,
    val direction: DealDirection,
    val forceOpen: Boolean,
    val slippage: String
)
