package com.ig.android.core.dealing.trade.validation

/**
 * A boundary paired with the error produced when a level crosses it.
 */
class StopLimitRestriction(
  val boundary: StopLimitBoundary,
  val error: (actual: String, expected: String) -> ModelValidationStatus.Error
)
