/*
 * Models a charges estimate's state: a success holding itemised charges, commission and
 * multi-currency totals, or loading, failure and not-requested markers without data.
 */
package com.ig.android.core.dealing.trade.charges.data

import com.ig.android.core.dealing.data.MultipleCurrencyAmount

sealed class EstimateCharges {
    data class Success(
            val charges: List<Charge>,
            val commission: Charge,
            val totalChargesAndCommission: MultipleCurrencyAmount,
            val totalConsideration: MultipleCurrencyAmount,
            val total: MultipleCurrencyAmount) : EstimateCharges()

    object Loading : EstimateCharges()
    object Failure : EstimateCharges()
    object NotRequested : EstimateCharges()
}
