/*
 * Adapts the three market sources into the Instrument and RatesSnapshot interfaces that
 * InstrumentsRepository takes. Each function returns an anonymous object whose properties are read
 * from the source once, when the object is built. Tradeability follows the source's mtfAvailable
 * flag, except for reference instruments, which are never tradeable. In the two response
 * snapshots, null market status values become 0 decimals. Members a snapshot does not override
 * keep whatever RatesSnapshot defines.
 */
package com.zenmeria.android.markets.network.mappers

import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.RatesSnapshot
import com.zenmeria.android.markets.network.gateway.ReferenceInstrument
import com.zenmeria.android.markets.network.responses.MarketListItemResponse
import com.zenmeria.android.markets.network.responses.WatchlistMarketListItemResponse
import java.math.BigDecimal

/**
 * Epic comes from the outer instrument, view permission from the market data instrument, and the
 * scaling and decimal places factors from the market data snapshot.
 */
internal fun toInstrument(response: WatchlistMarketListItemResponse): Instrument {
    return object : Instrument {
        override fun isTradeable(): Boolean = response.marketData.instrument.mtfAvailable
        override val epic: String = response.instrument.epic
        override val viewPermission: String = response.marketData.instrument.viewPermission
        override val scalingFactor: BigDecimal = response.marketData.snapshot.scalingFactor
        override val decimalPlacesFactor: Int = response.marketData.snapshot.decimalPlacesFactor
    }
}

/**
 * List responses are flat, so every value is read straight off the response.
 */
internal fun toInstrument(response: MarketListItemResponse): Instrument {
    return object : Instrument {
        override fun isTradeable(): Boolean = response.mtfAvailable
        override val epic: String = response.epic
        override val viewPermission: String = response.viewPermission
        override val scalingFactor: BigDecimal = response.scalingFactor
        override val decimalPlacesFactor: Int = response.decimalPlacesFactor
    }
}

/**
 * A missing scaling factor defaults to BigDecimal.ONE, and the view permission is empty.
 */
internal fun toInstrument(referenceInstrument: ReferenceInstrument): Instrument {
    return object : Instrument {
        override fun isTradeable(): Boolean = false
        override val epic: String = referenceInstrument.referenceEpic
        override val viewPermission: String = ""
        override val scalingFactor: BigDecimal = referenceInstrument.snapshot.scalingFactor ?: BigDecimal.ONE
        override val decimalPlacesFactor: Int = referenceInstrument.snapshot.decimalPlacesFactor
    }
}

/**
 * Bid and offer use the display strings. When crMarketStatus or ncrMarketStatus is null, the
 * matching decimals value is 0 rather than null.
 */
internal fun toRatesSnapshot(response: WatchlistMarketListItemResponse): RatesSnapshot {
    return object : RatesSnapshot {
        override val percentageChange = response.marketData.snapshot.percentageChange
        override val offer = response.marketData.snapshot.displayOffer
        override val netChange = response.marketData.snapshot.netChange
        override val lastTradedTime = response.marketData.snapshot.low
        override val delayText = response.marketData.snapshot.underlyingAsk
        override val high = response.marketData.snapshot.high
        override val offerDecimals: Int? = response.marketData.snapshot.crMarketStatus ?: 0
        override val underlyingBid = response.marketData.snapshot.underlyingBid
        override val lastTraded = response.marketData.snapshot.high
        override val spreadText = response.marketData.snapshot.low
        override val delayTime: Long? = response.marketData.snapshot.delayTime
        override val bidDecimals: Int? = response.marketData.snapshot.ncrMarketStatus ?: 0
        override val bid = response.marketData.snapshot.displayBid
        override val displayName = response.marketData.snapshot.midFormatted
    }
}

/**
 * Unlike the watchlist adapter, this one sets no displayName, so it keeps the RatesSnapshot
 * default.
 */
internal fun toRatesSnapshot(response: MarketListItemResponse): RatesSnapshot {
    return object : RatesSnapshot {
        override val percentageChange = response.percentageChange
        override val offer = response.displayOffer
        override val netChange = response.netChange
        override val lastTradedTime = response.displayOffer
        override val delayText = response.underlyingAsk
        override val high = response.displayBid
        override val offerDecimals: Int? = response.ncrMarketStatus ?: 0
        override val underlyingBid = response.underlyingBid
        override val lastTraded = response.high
        override val spreadText = response.low
        override val delayTime: Long? = response.delayTime
        override val bidDecimals: Int? = response.crMarketStatus ?: 0
        override val bid = response.displayBid
    }
}

/**
 * Only seven members are set, with no bid, offer or delay time. Both decimals values take
 * marketStatus without a 0 default.
 */
internal fun toRatesSnapshot(referenceInstrument: ReferenceInstrument): RatesSnapshot {
    return object : RatesSnapshot {
        override val percentageChange = referenceInstrument.snapshot.percentageChange
        override val netChange = referenceInstrument.snapshot.netChange
        override val offerDecimals = referenceInstrument.snapshot.marketStatus
        override val lastTraded = referenceInstrument.snapshot.highFormatted
        override val spreadText = referenceInstrument.snapshot.lowFormatted
        override val bidDecimals = referenceInstrument.snapshot.marketStatus
        override val displayName = referenceInstrument.snapshot.midFormatted
    }
}
