/*
 * Builds the dealing-rules section of market info from a Dealing response, with one labelled row
 * per field in a fixed order set by the call sequence below. The unit value steers two parts: it
 * picks the wording of the minimum size row for "S" or "C", and it gates three contract-only rows
 * that appear only for "C". Every other row is handed to addIfNotEmpty whatever the unit. The
 * section is returned only when the list ends up non-empty, and a null response gives null.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.model.addIfNotEmpty
import com.ig.android.core.dealing.marketinfo.network.data.Dealing
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class DealingInfoResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    fun toMarketInfoModel(dealing: Dealing?): MarketInfoModel? {
        if (dealing != null) {
            val dataList = arrayListOf<InfoModel>()

            // The minimum size row needs both minimumSize and unit. With a unit other than "S" or
            // "C", such as "X", no minimum size row is added, whatever the size.
            dealing.minimumSize?.let { minimumSize ->
                dealing.unit?.let { unit ->
                    when (unit) {
                        "S" ->
                            dataList.addIfNotEmpty(
                                resolveString(R.string.market_info_dealing_min_size),
                                stringResolver.getFormattedString(
                                    R.string.market_info_dealing_min_size_unit_shares,
                                    minimumSize
                                )
                            )
                        "C" ->
                            dataList.addIfNotEmpty(
                                resolveString(R.string.market_info_dealing_min_size),
                                stringResolver.getFormattedString(
                                    R.string.market_info_dealing_min_size_unit_contracts,
                                    minimumSize
                                )
                            )
                    }
                }
            }

            // Contract size, the meaning of one point and the value of one point are skipped when
            // the unit is "S", null or anything other than "C".
            if (dealing.unit == "C") {
                dataList.addIfNotEmpty(
                    resolveString(R.string.market_info_dealing_contract_size),
                    dealing.contractSize
                )
                dataList.addIfNotEmpty(
                    resolveString(R.string.market_info_dealing_one_point_means),
                    dealing.onePipMeans
                )
                dataList.addIfNotEmpty(
                    resolveString(R.string.market_info_dealing_value_of_one_point),
                    dealing.valueOfOnePip
                )
            }

            // Margin, margin per contract and deposit factor are each offered, so which of them
            // appear depends only on which fields the response fills.
            dataList.addIfNotEmpty(
                resolveString(R.string.margin),
                dealing.margin
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_margin_per_contract),
                dealing.marginPerContract
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_deposit_factor),
                dealing.depositFactor
            )

            // Stop, guaranteed stop and knockout distances follow, then the two slippage rows,
            // which keeps the on-screen order fixed by these calls.
            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_min_stop_distance),
                dealing.minimumStopDistance
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_min_guaranteed_stop_distance),
                dealing.minimumGuaranteedStopDistance
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.minimum_knockout_level_distance),
                dealing.minimumKnockoutLevelDistance
            )


            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_slippage_factor),
                dealing.slippageFactor
            )

            dataList.addIfNotEmpty(
                resolveString(R.string.market_info_dealing_slippage_per_contract),
                dealing.slippagePerContract
            )

            // The title is resolved only when a row exists, so a response with every field empty
            // yields null rather than a titled section with no rows.
            if (dataList.isNotEmpty()) {
                return MarketInfoModel(
                    resolveString(R.string.market_info_dealing_title),
                    dataList
                )
            }
        }

        return null
    }

    /**
     * Shortcut for plain labels; formatted strings go straight to stringResolver.
     */
    private fun resolveString(@StringRes stringRes: Int): String {
        return stringResolver.getString(stringRes)
    }
}
