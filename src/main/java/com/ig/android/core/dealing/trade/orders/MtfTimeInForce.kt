package com.ig.android.core.dealing.trade.orders

/**
 * Sealed class defining the MTF time in force.
 */
sealed class MtfTimeInForce {
  // Good till cancelled
  object TillCancelled : MtfTimeInForce()

  // Good for day
  object ForDay : MtfTimeInForce()
}
