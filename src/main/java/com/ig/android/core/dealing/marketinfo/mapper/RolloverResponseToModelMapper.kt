/*
 * Wraps the last rollover time of a rollover response into a one-row section under the rollover
 * title. The result is null when the response is null, its lastRolloverTime is null, or that text
 * is empty, so an empty section is never built.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.network.data.Rollover
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class RolloverResponseToModelMapper @Inject constructor (
    private val stringResolver: StringResolver
) {
    fun toMarketInfoModel(rollover: Rollover?): MarketInfoModel? {
        // The raw time string becomes the row value unchanged.
        return rollover?.lastRolloverTime?.takeIf { it.isNotEmpty() }?.let {
            MarketInfoModel(
                stringResolver.getString(R.string.market_info_rollover),
                listOf(
                    InfoModel(
                        stringResolver.getString(R.string.market_info_rollover_last_rollover_time),
                        it
                    )
                )
            )
        }
    }
}
