/*
 * Builds the price-data section that shows the current price level for a market. toMarketInfoModel
 * first checks the enabled flag. It then turns the response's currentLevel code into a
 * ViewPermission with resolvePermission and into a label with resolvePermissionLabel, where
 * isHybrid chooses between the hybrid and primary label sets. Any code that does not map to a
 * label makes the whole section null, so the result is either null or a section with exactly one
 * row.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.network.data.FinancialVenues
import com.ig.android.core.dealing.markets.data.ViewPermission
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class FinancialVenuesResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    private fun resolveString(@StringRes stringRes: Int): String {
        return stringResolver.getString(stringRes)
    }

    private fun String?.resolvePermission(isHybrid: Boolean): String? {
        // Matching is exact and case-sensitive, so null or any other code, such as "l1", becomes
        // INDETERMINED.
        val viewPermission = when (this) {
            "NO_FEE" -> ViewPermission.NO_FEE
            "L1" -> ViewPermission.L1
            "L2" -> ViewPermission.L2
            else -> ViewPermission.INDETERMINED
        }
        return resolvePermissionLabel(viewPermission, isHybrid)
    }

    private fun resolvePermissionLabel(level: ViewPermission, isHybrid: Boolean): String? {
        // The else branch returns from the function itself, so INDETERMINED and any other level
        // give null without calling the resolver.
        val strResId = when (level) {
            ViewPermission.L1 ->
                if (isHybrid) R.string.hybrid_l_one
                else R.string.primary_l_one
            ViewPermission.L2 ->
                if (isHybrid) R.string.hybrid_l_two
                else R.string.primary_l_two
            // For NO_FEE, hybrid markets show the MTF prices label and other markets show the
            // delayed prices label.
            ViewPermission.NO_FEE ->
                if (isHybrid) R.string.mtf_prices
                else R.string.delayed_prices
            else -> return null
        }
        return resolveString(strResId)
    }

    fun toMarketInfoModel(financialVenues: FinancialVenues?, isHybrid: Boolean, enabled: Boolean): MarketInfoModel? {
        if (!enabled) return null
        return when {
            financialVenues != null -> {
                val permission = financialVenues.currentLevel.resolvePermission(isHybrid)
                permission?.let {
                    MarketInfoModel(
                        resolveString(R.string.market_info_price_data),
                        arrayListOf(
                            InfoModel(
                                resolveString(R.string.market_info_current_level),
                                it
                            )
                        )
                    )
                }
            }
            else -> null
        }
    }
}
