package com.ig.android.core.dealing.history.model

import java.math.BigDecimal

/**
 * Amount entry for a transaction.
 *
 * @param value Monetary value expressed in
 *   [currency]
 * @param currency [Amount] currency
 * @param amountType Describes the type that makes up a transaction amount
 * @param transactionToBaseCcyRate Transaction currency to account currency conversion rate
 */
data class AmountModel(
  val value: String,
  val currency: String,
  val amountType: AmountType,
  val transactionToBaseCcyRate: BigDecimal?
)
