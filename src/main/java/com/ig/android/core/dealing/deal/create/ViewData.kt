/*
 * Holds what the create-deal view shows: size as text, detailed currency, direction and force-open
 * flag.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection

data class ViewData(
    val creatingSize: String,
    val currency: Currency.Detailed,
    val direction: DealDirection,
    val forceOpen: Boolean,
)
