/*
 * Fetches the positions list from the API and turns each returned wrapper into a pair of market
 * data and position data for one position kind. Each public fetch method issues its own
 * `getPositions` request, so calling two of them makes two requests. The mapping runs inside the
 * `Single`'s `map`, so an exception thrown by the mapper reaches subscribers as an error on the
 * `Single`. All field conversion is delegated to `PositionsListMapper`.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.positions.data.api.ApiPositionWrapper

import io.reactivex.Single

class V2PositionsListRepository(
    private val positionsListApi: PositionsListApi,
    private val mapper: PositionsListMapper,
   ): PositionsListRepository {


    /**
     * The response is mapped as it is, one result per wrapper and in the same order. No entry is
     * filtered out by kind here.
     */
    override fun fetchShareDealing(): Single<List<MarketDataWithPositionData<PositionData.ShareDealing>>> {
        return positionsListApi.getPositions()
            .map { mapShareDealingList(it) }
    }

    /**
     * MTF market mapping requires an instrument id and a strike level. A single wrapper lacking
     * either makes this `Single` fail rather than skipping that entry.
     */
    override fun fetchMtf(): Single<List<MtfMarketDataWithPositionData>> {
        return positionsListApi.getPositions()
            .map { mapMtfItemsList(it) }
    }

    override fun fetchOtc(): Single<List<MarketDataWithPositionData<PositionData.Otc.List>>> {
        return positionsListApi.getPositions()
            .map { mapOtcItems(it) }
    }

    /**
     * An empty response yields an empty list. Each wrapper's market half and position half are
     * mapped independently.
     */
    private fun mapShareDealingList(response: List<ApiPositionWrapper>): List<MarketDataWithPositionData<PositionData.ShareDealing>> {
        return response.map {
            MarketDataWithPositionData(
                marketData = toMarketData(it),
                positionData = toShareDealingPositionData(it)
            )
        }
    }

    private fun mapOtcItems(response: List<ApiPositionWrapper>): List<MarketDataWithPositionData<PositionData.Otc.List>> {
        return response.map {
            MarketDataWithPositionData(
                marketData = toMarketData(it),
                positionData = toOtcPositionData(it)
            )
        }
    }

    private fun mapMtfItemsList(response: List<ApiPositionWrapper>): List<MtfMarketDataWithPositionData> {
        return response.map {
            MtfMarketDataWithPositionData(
                marketData = toMtfMarketData(it),
                positionData = toMtfPositionData(it)
            )
        }
    }

    /**
     * These helpers pick the `positionData` or `marketData` half of a wrapper and pass it to the
     * matching mapper method.
     */
    private fun toOtcPositionData(response: ApiPositionWrapper):PositionData.Otc.List {
        return mapper.mapOtc(response.positionData)
    }

    private fun toMtfMarketData(response: ApiPositionWrapper):MtfMarketData.List {
        return mapper.mapMtfMarketData(response.marketData)
    }

    private fun toMtfPositionData(response: ApiPositionWrapper):PositionData.Mtf {
        return mapper.mapMtf(response.positionData)
    }

    private fun toMarketData(response: ApiPositionWrapper):MarketData.List {
        return mapper.mapMarketData(response.marketData)
    }


    private fun toShareDealingPositionData(response: ApiPositionWrapper):PositionData.ShareDealing {
        return mapper.mapShareDealing(response.positionData)
    }

}
