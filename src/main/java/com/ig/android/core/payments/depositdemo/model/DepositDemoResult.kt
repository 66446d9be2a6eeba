package com.ig.android.core.payments.depositdemo.model

/**
 * Result of a [DepositDemoModel] request.
 *
 * @property message the message to be presented to the user upon the result of the operation.
 * @property currencySymbol the symbol of the currency of the funds deposited.
 * @property status case result of the virtual deposit as a [DepositDemoStatus] instance.
 */
data class DepositDemoResult(
  val message: String,
  private val currencySymbol: String,
  val status: DepositDemoStatus
)
