/*
 * Turns market data and position data into position-list rows, each carrying a live details
 * stream. Every public method follows the same path: open a rates stream for the market, open a
 * position-rates stream through the deal streams provider, and merge both in the details combiner.
 * It then copies display fields from the market data into the matching PositionListItem. The
 * methods differ in which rates stream they open, whether a knockout level reaches it, and which
 * combiner method builds the details. The account given at construction is used for every rates
 * stream.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.delayTimeOrZero
import com.ig.android.core.dealing.data.isKnockout
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider
import com.ig.android.core.dealing.trade.positions.PositionDetailsCombiner
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import java.math.BigDecimal

class PositionListItemFactory(
    private val streamRepository: StreamRepository,
    private val positionDetailsCombiner: PositionDetailsCombiner,
    private val dealStreamsProvider: DealStreamsProvider,
    private val account: Account
    ) {
    /**
     * A null knockout level maps to no source at all, and a present one to a Value source wrapping
     * it as an optional.
     */
    private fun BigDecimal?.toKnockoutLevelSource(): KnockoutLevelSource? {
        return if (this != null) {
            KnockoutLevelSource.Value(this.optionalOf())
        } else {
            null
        }
    }

    /**
     * Shared helper for the non-MTF rates streams; the knockout source, when not null, is handed
     * to the repository along with the market and account.
     */
    private fun createRatesStream(
        marketData: MarketData.List,
        account: Account,
        source: KnockoutLevelSource?
    ): Flowable<out Rates> {
        return streamRepository.streamNonTradeableRates(
            marketData = marketData,
            account = account,
            knockoutLevel = source
        )
    }

    fun createMtfListItem(data: MtfMarketDataWithPositionData): PositionListItem.Mtf {
        val (marketData, positionData) = data
        // MTF rows use the dedicated MTF rates stream and pass no knockout level.
        val rates = streamRepository.streamMtfNonTradeableRates(marketData, account)
        val positionRatesStream = dealStreamsProvider.streamPositionRates(marketData.decimalPlacesFactor,
                positionData.dealId, positionData.positionRates)
        val item = positionDetailsCombiner.combineMtf(marketData, positionData, rates, positionRatesStream)

        return PositionListItem.Mtf(marketData.epic,
                positionData.displayName,
                marketData.isEditable,
                marketData.sortablePeriod,
                marketData.decimalPlacesFactor,
                item,
                marketData.mtfInstrument)
    }

    fun createAggregatedListItem(bucket: AggregationBucket.List): PositionListItem.Otc.Aggregated {
        // Throws IllegalStateException when the bucket's marker is not Tradeable; the cast below
        // relies on this check having passed.
        check(bucket.aggregatedPositions.aggregationMarker is AggregationMarker.Tradeable) {
            "List aggregate with positions that cannot be calculated together. Check aggregation rules"
        }
        val marketData = bucket.marketData

        // The knockout level for the whole bucket comes from the aggregation marker, not from any
        // single position.
        val knockoutLevelSource: KnockoutLevelSource? =
            (bucket.aggregatedPositions.aggregationMarker as AggregationMarker.Tradeable)
                .knockoutLevel.toKnockoutLevelSource()
        val rates = createRatesStream(marketData, account, knockoutLevelSource)
        // One position-rates stream is built for the whole set of aggregated positions.
        val positionRatesStream = dealStreamsProvider.aggregatedPositionRates(marketData.decimalPlacesFactor,
                bucket.aggregatedPositions)
        // The list combine gives each aggregated list item its own details stream.
        val detailsStream = positionDetailsCombiner.combineAggregatedList(marketData,
                bucket.aggregatedPositions.displayPeriod, rates, positionRatesStream)

        // The display name comes from the first position in the bucket, so the bucket must hold at
        // least one position or first() throws NoSuchElementException. The aggregation key is
        // carried on the row.
        return PositionListItem.Otc.Aggregated(
                marketData.epic,
                bucket.aggregatedPositions.positions.first().displayName,
                marketData.isEditable,
                marketData.sortablePeriod,
                marketData.decimalPlacesFactor,
                detailsStream,
                marketData.isKnockout(),
                marketData.delayTimeOrZero(),
                marketData.instrumentType,
                bucket.aggregationKey)
    }

    fun createShareDealingListItem(data: MarketDataWithPositionData<PositionData.ShareDealing>):
            PositionListItem.ShareDealing {
        val (marketData, dealing) = data
        // Share-dealing rows never pass a knockout level to the rates stream.
        val rates = createRatesStream(marketData, account, null)
        val positionRatesStream = dealStreamsProvider.streamPositionRates(marketData.decimalPlacesFactor, dealing.dealId,
                dealing.positionRates)
        val detailsStream = positionDetailsCombiner.combineShareDealing(marketData, dealing, rates, positionRatesStream)

        return PositionListItem.ShareDealing(
                marketData.epic,
                dealing.displayName,
                marketData.isEditable,
                marketData.sortablePeriod,
                marketData.decimalPlacesFactor,
                detailsStream,
                marketData.delayTimeOrZero(),
                dealing
        )

    }

    fun createOtcIndividualListItem(data: MarketDataWithPositionData<PositionData.Otc.List>):
            PositionListItem.Otc.Individual {
        val (marketData, positionData) = data
        // Individual OTC rows take the knockout level from the position itself, so a position
        // without one streams rates with a null source.
        val rates = createRatesStream(marketData, account, positionData.knockoutLevel.toKnockoutLevelSource())
        val positionRatesStream = dealStreamsProvider.streamPositionRates(marketData.decimalPlacesFactor,
                positionData.dealId, positionData.positionRates)
        val detailsStream = positionDetailsCombiner.combineOtcList(marketData, positionData, rates, positionRatesStream)

        // Unlike the aggregated row, this row keeps the position data as its last argument.
        return PositionListItem.Otc.Individual(
                marketData.epic,
                positionData.displayName,
                marketData.isEditable,
                marketData.sortablePeriod,
                marketData.decimalPlacesFactor,
                detailsStream,
                marketData.isKnockout(),
                marketData.delayTimeOrZero(),
                marketData.instrumentType,
                data.positionData)
    }
}
