package com.ig.android.core.payments.depositdemo.model

import java.math.BigDecimal

/**
 * Model class representing a virtual deposit request.
 *
 * @property amount the desired virtual deposit amount.
 */
data class DepositDemoModel(
  val amount: BigDecimal
)
