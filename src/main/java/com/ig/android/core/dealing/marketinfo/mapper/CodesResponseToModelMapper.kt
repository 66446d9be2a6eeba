/*
 * Builds the codes section of market info from the chart, news and stock identification codes.
 * Each code is paired with its localized label and handed to addIfNotEmpty in that fixed order,
 * which sets the row order on screen. A null response, or one whose codes add no rows, gives null
 * rather than a section without rows.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.addIfNotEmpty
import com.ig.android.core.dealing.marketinfo.network.data.Codes
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class CodesResponseToModelMapper @Inject constructor(private val stringResolver: StringResolver) {

    private fun resolveString(@StringRes stringRes: Int): String {
        return stringResolver.getString(stringRes)
    }

    fun toMarketInfoModel(codes: Codes?): MarketInfoModel? {
        if (codes != null) {
            val dataList = arrayListOf<InfoModel>()

            dataList.addIfNotEmpty(resolveString(R.string.market_info_codes_chart_symbol_code), codes.chartCode)
            dataList.addIfNotEmpty(resolveString(R.string.market_info_codes_news_code), codes.newsCode)
            dataList.addIfNotEmpty(resolveString(R.string.market_info_codes_isin), codes.stockIdentificationCode)

            // The section title is resolved only once at least one row exists.
            if (dataList.isNotEmpty()) {
                return MarketInfoModel(
                    resolveString(R.string.market_info_codes),
                    dataList
                )
            }
        }

        return null
    }
}
