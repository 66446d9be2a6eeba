/*
 * Builds the trading section with settlement period and currency rows, gated by the
 * showLimitedRiskPremium flag. A row is added only when both its label and its value are
 * non-empty, and the whole section is dropped when no row survives.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.addIfNotEmpty
import com.ig.android.core.dealing.marketinfo.network.data.Trading
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class TradingResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {
    private fun resolveString(@StringRes stringRes: Int) = stringResolver.getString(stringRes)

    fun toMarketInfoModel(trading: Trading?, showLimitedRiskPremium: Boolean): MarketInfoModel? {
        // When the flag is false, the trading data is ignored and null is returned even for a
        // fully populated response.
        return if (showLimitedRiskPremium) {
            trading?.let {
                val marketInfo = ArrayList<InfoModel>()
                marketInfo.addIfNotEmpty(resolveString(R.string.market_info_settlement_period), it.settlementPeriod)
                marketInfo.addIfNotEmpty(resolveString(R.string.currency), it.currency)

                // If both fields are null or empty, the list stays empty. Null is returned in that
                // case instead of a titled section with no rows.
                if (marketInfo.isNotEmpty()) {
                    MarketInfoModel(resolveString(R.string.market_info_trading), marketInfo)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }
}
