/*
 * Streams a short audited run of bid and offer prices for one epic, subscribing to the :AUDIT item
 * through the base class. Each update maps to TRADEABLE rates with empty statistics and the given
 * scaler. create() then numbers the updates and stops after AUDITED_TICK of them.
 */
package com.ig.android.core.instruments.stream.v2

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.AuditedTickInfo
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class V2AuditedRatesSubscription(
        rxStreamerClient: RxStreamerClient,
        epic: String,
        maxFrequency: MaxFrequency,
        priceFormatter: PriceFormatter,
        priceScaler: PriceScaler,
        spreadCalculator: SpreadCalculator) : V2BaseRatesSubscription<Rates.Audited>(
        rxStreamerClient = rxStreamerClient,
        epic = epic,
        maxFrequency = maxFrequency,
        fields = RatesFields.V2.bidOffer,
        subscriptionStringSuffix = ":AUDIT"
) {

    // Carries the previous tick info forward, increasing its counter by one.
    private object AuditedTickCounter : BiFunction<Rates.Audited, Rates.Audited, Rates.Audited> {
        override fun apply(prev: Rates.Audited, current: Rates.Audited): Rates.Audited {
            val auditedTickInfo = prev.auditedTickInfo

            // Keeps the current prices but takes the tick info from the previous result, so the
            // total set on the first update carries through the whole run.
            return current.copy(auditedTickInfo = auditedTickInfo.copy(currentTick = auditedTickInfo.currentTick + 1))
        }
    }

    override val mapper: (StreamerItemUpdate) -> Rates.Audited = {
        Rates.Audited(
                prices = it.toPrices(priceFormatter, priceScaler, spreadCalculator),
                statistics = Statistics.EMPTY,
                marketStatus = MarketStatus.TRADEABLE,
                auditedTickInfo = AuditedTickInfo(AUDITED_TICK.toInt(), 0)
        )
    }

    /**
     * Without a seed, scan emits the first update as-is, at tick 0, and feeds each result back in
     * as prev. With AUDITED_TICK = 10, take yields ticks 0 through 9 and then completes.
     */
    override fun create(): Flowable<Rates.Audited> =
            super.create().scan(
                    AuditedTickCounter
            ).take(AUDITED_TICK)
}
