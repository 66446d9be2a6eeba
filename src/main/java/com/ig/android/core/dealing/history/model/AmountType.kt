package com.ig.android.core.dealing.history.model

/**
 * Describes the type that makes up a transaction amount
 */
enum class AmountType {
  /**
   * Jackson matches incoming amountType strings to these names, so renaming breaks parsing.
   */
  TOTAL_CHARGE, COMMISSION, CONSIDERATION, TOTAL_AMOUNT
}
