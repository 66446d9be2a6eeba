/*
 * Carries one transaction-history row, with every field except profitAndLossAmount and
 * transactionType held as text.
 */
package com.ig.android.core.dealing.history.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class TransactionHistoryModel(
    val openDate: String,
    val closeDate: String,
    val marketName: String,
    val period: String,
    val profitAndLoss: String,
    val profitAndLossAmount: BigDecimal,
    val transactionType: TransactionType,
    val transactionTypeText: String,
    val reference: String,
    val openLevel: String,
    val closeLevel: String,
    val size: String,
    val summary: String,
    val currencySymbol: String
) : Parcelable
