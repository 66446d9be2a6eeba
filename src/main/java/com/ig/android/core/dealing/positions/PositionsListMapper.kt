/*
 * Contract for turning raw position API records into domain models, with one method per account
 * family (share dealing, OTC and MTF positions). It also maps the market data that goes with them,
 * and MTF market data gets its own result type.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.positions.data.api.ApiPositionData
import com.ig.android.core.dealing.positions.data.api.ApiPositionMarketData

interface PositionsListMapper {
    fun mapShareDealing(data: ApiPositionData): PositionData.ShareDealing

    fun mapOtc(data: ApiPositionData): PositionData.Otc.List

    fun mapMtf(data: ApiPositionData): PositionData.Mtf

    fun mapMarketData(data: ApiPositionMarketData): MarketData.List

    fun mapMtfMarketData(data: ApiPositionMarketData): MtfMarketData.List
}
