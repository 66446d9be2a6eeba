/*
 * Serves rates for a delayed market. By default it relays the regular stream. After
 * requestAuditedRates it switches to audited ticks merged with the latest regular tick, and it
 * falls back to regular ticks when that audited subscription is cancelled. Both upstreams come
 * from the same market detail, and both modes share the regular stream.
 */
package com.ig.android.core.dealing.trade.rates

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

/**
 * Grace period before the shared regular stream disconnects. A mode switch cancels one inner
 * stream before subscribing the next, so this lets the switch reuse the same connection.
 */
private const val REGULAR_RATES_ONLY_THRESHOLD_SECONDS = 1L

class DelayedRatesCombiner(
    private val streamRepository: StreamRepository,
    marketData: Single<MarketData.Detail>,
    account: Account
) {

    private val regularRates: Flowable<Rates.Regular> =
        marketData
            .flatMapPublisher { streamRepository.streamRegularRates(it, account) }
            .replay(1)
            .refCount(REGULAR_RATES_ONLY_THRESHOLD_SECONDS, TimeUnit.SECONDS)

    /**
     * withLatestFrom drops any audited tick that arrives before the first regular tick.
     */
    private val delayedRates: Flowable<Rates> =
        marketData
            .flatMapPublisher { streamRepository.streamAuditedRates(it) }
            .withLatestFrom(regularRates) { audited, regular -> mergeRates(regular, audited) }

    val rates: Flowable<Rates>

    private val streamState: PublishProcessor<StreamType> = PublishProcessor.create()

    /**
     * The first argument is a regular tick.
     */
    private fun mergeRates(rates: Rates, audited: Rates.Audited) =
        audited.copy(
            // keeps the audited rates, taking statistics and market status from the regular stream
            statistics = rates.statistics,
            marketStatus = rates.marketStatus
        )

    init {
        rates =
            streamState
                .startWith(StreamType.DELAYED)
                .distinctUntilChanged()
                .switchMap {
                    when (it) {
                        StreamType.DELAYED -> regularRates
                        // On cancel this pushes DELAYED, so the processor returns to regular mode,
                        // and distinctUntilChanged drops the repeat.
                        StreamType.AUDITED -> delayedRates.doOnCancel { streamState.onNext(StreamType.DELAYED) }
                    }
                }
                .replay(1)
                .refCount()
    }

    fun requestAuditedRates() = streamState.onNext(StreamType.AUDITED)
}
