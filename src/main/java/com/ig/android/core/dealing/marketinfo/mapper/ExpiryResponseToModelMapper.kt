/*
 * Builds the expiry section of market info from an expiry date row followed by a last-dealing-date
 * row, with both values taken as the response gives them. A null response, or one where neither
 * row is added, yields null instead of a section.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.addIfNotEmpty
import com.ig.android.core.dealing.marketinfo.network.data.Expiry
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class ExpiryResponseToModelMapper @Inject constructor(private val stringResolver: StringResolver) {

    private fun resolveString(@StringRes stringRes: Int): String {
        return stringResolver.getString(stringRes)
    }

    fun toMarketInfoModel(expiry: Expiry?): MarketInfoModel? {
        if (expiry != null) {

            val dataList = arrayListOf<InfoModel>()

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_expiry_expiry_date),
                expiry.expiryDate
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_expiry_last_dealing_date_and_time),
                expiry.lastDealingDate
            )

            // The section title is resolved only after at least one row was kept.
            if (dataList.isNotEmpty()) {
                return MarketInfoModel(
                    resolveString(R.string.market_info_expiry),
                    dataList
                )
            }
        }

        return null
    }
}
