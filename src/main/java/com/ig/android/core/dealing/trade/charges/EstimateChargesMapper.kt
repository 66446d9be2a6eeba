/*
 * Converts an API charges estimate response into an EstimateCharges.Success. Each charge and the
 * commission map to amount-and-name pairs. The charges-and-commission, consideration and overall
 * totals each pair a trade-currency amount with an amount in the user's base currency.
 */
package com.ig.android.core.dealing.trade.charges

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.charges.api.ApiCharge
import com.ig.android.core.dealing.trade.charges.api.ApiEstimateChargesResponse
import com.ig.android.core.dealing.trade.charges.api.ApiMonetaryAmount
import com.ig.android.core.dealing.trade.charges.data.Charge
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges

class EstimateChargesMapper {
    private fun ApiMonetaryAmount.toMonetaryAmount() = MonetaryAmount.create(amount, currencyCode)
    /**
     * The second amount is kept only when its currency differs. For example, GBP trade with GBP
     * base gives just the trade amount (second null), while EUR trade with GBP base keeps both.
     */
    private fun ApiMonetaryAmount.toMultipleCurrencyAmount(other: ApiMonetaryAmount) =
        MultipleCurrencyAmount(toMonetaryAmount(),
            if (currencyCode == other.currencyCode)
                null
            else
                other.toMonetaryAmount())

    /**
     * Built from the charge's own amount and currency code, keeping its display name for display.
     */
    private fun ApiCharge.toCharge() =
        Charge(MonetaryAmount.create(amount, currencyCode), displayName)

    /**
     * This always yields Success; request and mapping errors are turned into Failure by
     * EstimateChargesResolver, not here.
     */
    fun toEstimateCharges(result: ApiEstimateChargesResponse): EstimateCharges {
        val charges = result.charges.map { it.toCharge() }
        val commission = result.commission.toCharge()
        val chargesAndCommission = result.totalChargesAndCommissionTradeCurrency
            .toMultipleCurrencyAmount(result.totalChargesAndCommissionUsersBaseCurrency)

        val totalConsideration = result.totalConsiderationTradeCurrency
            .toMultipleCurrencyAmount(result.totalConsiderationUsersBaseCurrency)

        val total = result.totalTradeCurrency.toMultipleCurrencyAmount(result.totalUsersBaseCurrency)

        return EstimateCharges.Success(
            charges,
            commission,
            chargesAndCommission,
            totalConsideration,
            total)
    }
}
