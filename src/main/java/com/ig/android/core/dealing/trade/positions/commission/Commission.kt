/*
 * Commission outcome: an amount, Unknown when rate data is missing, or Empty without input.
 */
package com.ig.android.core.dealing.trade.positions.commission

import com.ig.android.core.dealing.data.MonetaryAmount

sealed class Commission {
  data class Value(val amount: MonetaryAmount) : Commission()
  object Unknown : Commission()
  object Empty : Commission()
}
