/*
 * Pairs a monetary amount with the name shown for that charge.
 */
package com.ig.android.core.dealing.trade.charges.data

import com.ig.android.core.dealing.data.MonetaryAmount

data class Charge(val value: MonetaryAmount, val displayName: String)
