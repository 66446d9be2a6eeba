/*
 * Builds live rate streams for open positions and orders by delegating to a StreamRepository,
 * adding the held Account to position requests. For a group of positions, each position gets its
 * own stream seeded with its current rates. The streams are then combined so every emission
 * carries the latest rates of all positions plus their aggregate, tagged with the group's marker.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.positions.PositionRatesAggregator
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.aggregation.AggregatedPositions
import io.reactivex.Flowable

class DealStreamsProvider(
    private val streamRepository: StreamRepository,
    private val account: Account
) {

    fun aggregatedPositionRates(
        protocolPriceDecimals: Int,
        aggregatedPositions: AggregatedPositions
    ): Flowable<PositionRatesWithSource> {
        val (marker, positions) = aggregatedPositions

        // An empty group emits Empty once, because combineLatest over no sources would complete
        // without ever emitting.
        if (positions.isEmpty()) {
            return Flowable.just(PositionRatesWithSource.Empty)
        }

        // One aggregator is created per call and serves every emission of the combined stream.
        val aggregator = PositionRatesAggregator(protocolPriceDecimals)
        val positionRateStreams = positions.map { position ->
            streamRepository.streamPositionRates(
                dealId = position.dealId,
                initialValue = position.positionRates,
                account = account,
                protocolPriceDecimals = protocolPriceDecimals
            )
        }
        // Emits only after every position stream has produced a value, then again on each change;
        // list order follows positions, and any value that is not PositionRates.Otc.Individual
        // makes the cast throw and errors the stream.
        return Flowable.combineLatest(positionRateStreams) { values ->
            values.toList().map { it as PositionRates.Otc.Individual }
        }.map { PositionRatesWithSource.Aggregated(marker, it, aggregator.aggregate(it)) }
    }

    fun <T : PositionRates> streamPositionRates(
        protocolPriceDecimals: Int,
        dealId: String,
        initialValue: T
    ): Flowable<T> = streamRepository.streamPositionRates(
        account = account,
        protocolPriceDecimals = protocolPriceDecimals,
        dealId = dealId,
        initialValue = initialValue
    )

    /**
     * Unlike position streams, order streams are requested without the account.
     */
    fun <T : OrderRates> streamOrderRates(
        initialValue: T,
        dealId: String,
        protocolPriceDecimals: Int
    ): Flowable<T> = streamRepository.streamOrderRates(
        dealId = dealId,
        initialValue = initialValue,
        protocolPriceDecimals = protocolPriceDecimals
    )
}
