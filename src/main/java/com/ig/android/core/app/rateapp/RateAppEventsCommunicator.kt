package com.ig.android.core.app.rateapp

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.dealing.DealingRateAppEventsCommunicator
import com.ig.legacy.LegacyRateAppEventsCommunicator
import com.zenmeria.android.markets.MarketsRateAppEventsCommunicator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Collects the moments after which the features would like to ask for a rating: a price alert
 * set, a market added, an account screen visited.
 */
@ApplicationScope
class RateAppEventsCommunicator @Inject constructor() : DealingRateAppEventsCommunicator,
    LegacyRateAppEventsCommunicator, MarketsRateAppEventsCommunicator {

    /**
     * Hot: an event with no screen listening is not kept.
     */
    private val events = PublishSubject.create<Unit>()

    fun observeEvents(): Observable<Unit> = events

    override fun notifyRateAppEvents() = events.onNext(Unit)

    override fun onRateAppPrompted() = events.onNext(Unit)

    override fun requestRateApp() = events.onNext(Unit)
}
