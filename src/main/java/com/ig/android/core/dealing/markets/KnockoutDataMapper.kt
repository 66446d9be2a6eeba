/*
 * Builds knockout descriptions from market and position API data, returning null when the data has
 * no knockout data or no option type. Both builders share the private conversion of API option
 * types into KnockoutType, which maps CALL to BULL and PUT to BEAR.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.markets.data.api.ApiMarketData
import com.ig.android.core.dealing.markets.data.api.ApiOptionType
import com.ig.android.core.dealing.positions.data.api.ApiPositionMarketData

object KnockoutDataMapper {
    fun buildKnockoutDetail(apiMarketData: ApiMarketData): KnockoutData.Detail? {
        if (apiMarketData.knockoutData == null) {
            return null
        }
        // This assumes any market with knockout data also has an option type; if that type is
        // null, the !! throws NullPointerException.
        val type = apiMarketData.instrumentData.optionType!!.toKnockoutType()
        val knockout = apiMarketData.knockoutData
        return KnockoutData.Detail(
            knockoutType = type,
            relatedEpic = knockout.relatedEpic,
            defaultLevel = knockout.defaultLevel,
            levels = knockout.levels
        )
    }

    fun buildKnockoutList(apiPositionMarketData: ApiPositionMarketData): KnockoutData.List? {
        if (apiPositionMarketData.optionType == null) {
            return null
        }
        val type = apiPositionMarketData.optionType.toKnockoutType()
        return KnockoutData.List(knockoutType = type)
    }

    /**
     * The when has no else branch and is exhaustive, so adding a new ApiOptionType constant stops
     * compilation until it is mapped here.
     */
    private fun ApiOptionType.toKnockoutType(): KnockoutType {
        return when (this) {
            ApiOptionType.CALL -> KnockoutType.BULL
            ApiOptionType.PUT -> KnockoutType.BEAR
        }
    }
}
