package com.ig.android.core.payments.depositdemo.model

/**
 * Sealed class representing the different statuses of a virtual deposit response.
 */
sealed class DepositDemoStatus {

  object Success : DepositDemoStatus()

  object SuccessCapped : DepositDemoStatus()

  /**
   * Holds the unrecognised raw result string, so two failures are equal only when their strings
   * match.
   */
  data class Failure(
    private val result: String
  ) : DepositDemoStatus()
}
