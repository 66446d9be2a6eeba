package com.ig.android.core.instruments

import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import io.reactivex.Flowable
import io.reactivex.Scheduler

/**
 * Live price streams of an instrument. A snapshot, where given, is mapped into the first value so
 * a screen has prices before the first update; a scheduler, where given, is where the values are
 * delivered.
 */
interface InstrumentsFacade {

    fun regularRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Regular>

    fun delayedRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Regular>

    fun mtfRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Mtf>

    fun knockoutRates(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        snapshot: RatesSnapshot?,
        knockoutLevelSource: KnockoutLevelSource,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Knockout>

    fun auditedRates(
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Audited>

    fun unauthenticatedRegularRates(
        frequency: Frequency,
        epic: String,
        snapshot: RatesSnapshot?,
        isDelayed: Boolean,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<Rates.Regular>

    fun marketDepth(
        account: Account,
        frequency: Frequency,
        instrument: Instrument,
        streamMode: StreamMode = StreamMode.CACHED,
        scheduler: Scheduler? = null
    ): Flowable<MarketDepth>
}
