/*
 * Keeps the user's deal direction in a BehaviorSubject that starts at NONE. Direction changes are
 * streamed only when the market-delayed Single is false, and NONE is never emitted.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.MarketDelayed
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@DealScope
class DirectionSelector @Inject constructor(
    @MarketDelayed private val marketDelayedStream: Single<Boolean>
) {
    private val selectedDirectionCache: BehaviorSubject<DealDirection> =
        BehaviorSubject.createDefault(DealDirection.NONE)

    /**
     * With delayed true, every pair is filtered out, so no direction ever reaches subscribers.
     */
    fun directionStream(skipEmitCache: Boolean): Observable<DealDirection> =
        marketDelayedStream.flatMapObservable { delayed ->
            observeDirectionCache(skipEmitCache)
                .map { it to delayed }
        }
            .filter { !it.second } // do not take any direction selection if quote is delayed
            .map { it.first }

    fun setDirection(direction: DealDirection) {
        selectedDirectionCache.onNext(direction)
    }

    /**
     * With skipEmitCache true, skip(0) replays the cached value. With it false, skip(1) drops that
     * value. For example, if the cache holds BUY and the argument is false, only values passed to
     * setDirection afterwards come through.
     */
    private fun observeDirectionCache(skipEmitCache: Boolean): Observable<DealDirection> =
        selectedDirectionCache
            .skip(if (skipEmitCache) 0L else 1L)
            .filter { it != DealDirection.NONE }
}
