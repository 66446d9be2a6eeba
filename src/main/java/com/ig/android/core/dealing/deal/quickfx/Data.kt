/*
 * Immutable holder for a size string, detailed currency, deal direction and force-open flag.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection

data class Data(
    val creatingSize: String,
    val currency: Currency.Detailed,
    val direction: DealDirection,
    val forceOpen: Boolean
)
