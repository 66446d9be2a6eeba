/*
 * Builds rate and market-depth streams for one market identified by epic, choosing a V2 or V4
 * subscription class by the kind of data wanted. Each method builds a new subscription around the
 * shared streamer client and returns the Flowable from its create call. It passes the frequency's
 * value, not the Frequency itself. The V2 streams take no account id, while every V4 stream needs
 * one.
 */
package com.ig.android.core.instruments.stream

import com.ig.android.core.instruments.Frequency
import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.v2.PriceScaler
import com.ig.android.core.instruments.stream.v2.UnauthenticatedRatesSubscription
import com.ig.android.core.instruments.stream.v2.V2AuditedRatesSubscription
import com.ig.android.core.instruments.stream.v4.V4KnockoutRatesSubscription
import com.ig.android.core.instruments.stream.v4.V4MarketDepthSubscription
import com.ig.android.core.instruments.stream.v4.V4MtfRatesSubscription
import com.ig.android.core.instruments.stream.v4.V4RegularRatesSubscription
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import io.reactivex.Flowable

/**
 * rxStreamerClient is shared by every subscription this factory creates.
 */
class RatesSubscriptionFactory(
        private val rxStreamerClient: RxStreamerClient
) {

    /**
     * Only this method passes a PriceScaler, which the V2 audited subscription receives along with
     * the formatter and spread calculator.
     */
    fun auditedRates(
            epic: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter,
            priceScaler: PriceScaler,
            spreadCalculator: SpreadCalculator
    ): Flowable<Rates.Audited> =
            V2AuditedRatesSubscription(rxStreamerClient, epic, frequency.value, priceFormatter, priceScaler, spreadCalculator).create()

    /**
     * withDefaults is passed unchanged to the unauthenticated V2 subscription, and no account id
     * is needed.
     */
    fun unauthenticatedRates(
            epic: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter,
            withDefaults: Boolean,
            spreadCalculator: SpreadCalculator
    ): Flowable<Rates.Regular> =
            UnauthenticatedRatesSubscription(rxStreamerClient, epic, frequency.value, priceFormatter, withDefaults, spreadCalculator).create()

    /**
     * The V4 constructor takes accountId before epic, the reverse of this method's parameter
     * order, and depth uses no spread calculator.
     */
    fun marketDepth(
            epic: String,
            accountId: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter
    ): Flowable<MarketDepth> =
            V4MarketDepthSubscription(rxStreamerClient, accountId, epic, frequency.value, priceFormatter).create()

    /**
     * The knockout and MTF methods share this signature and differ only in the V4 class they build
     * and the Rates type they emit.
     */
    fun knockoutRates(
            epic: String,
            accountId: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter,
            spreadCalculator: SpreadCalculator
    ): Flowable<Rates.Knockout> =
            V4KnockoutRatesSubscription(rxStreamerClient, accountId, epic, frequency.value, priceFormatter, spreadCalculator).create()

    /**
     * isDelayed defaults to false here, while unauthenticatedRates requires its flag to be passed
     * explicitly.
     */
    fun regularRates(
            epic: String,
            accountId: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter,
            isDelayed: Boolean = false,
            spreadCalculator: SpreadCalculator
    ): Flowable<Rates.Regular> =
            V4RegularRatesSubscription(rxStreamerClient, accountId, epic, frequency.value, priceFormatter, isDelayed, spreadCalculator).create()

    fun mtfRates(
            epic: String,
            accountId: String,
            frequency: Frequency,
            priceFormatter: PriceFormatter,
            spreadCalculator: SpreadCalculator
    ): Flowable<Rates.Mtf> =
            V4MtfRatesSubscription(rxStreamerClient, accountId, epic, frequency.value, priceFormatter, spreadCalculator).create()
}
