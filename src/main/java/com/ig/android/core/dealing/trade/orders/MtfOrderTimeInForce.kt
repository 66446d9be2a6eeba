package com.ig.android.core.dealing.trade.orders

/**
 * Time in force values for MTF orders.
 */
enum class MtfOrderTimeInForce {
  /**
   * Declaration order fixes each ordinal, so reordering changes ordinal and compareTo results.
   */
  GOOD_TILL_CANCELLED,
  GOOD_TILL_DATE,
  GOOD_FOR_DAY,
  IMMEDIATE_OR_CANCEL,
  FILL_OR_KILL
}
