/*
 * Lists the trailing stop choices: step alone, or distance and step.
 */
package com.ig.android.core.dealing.deal.stoplimit

enum class TrailingOption {
  STEP,
  DISTANCE_AND_STEP
}
