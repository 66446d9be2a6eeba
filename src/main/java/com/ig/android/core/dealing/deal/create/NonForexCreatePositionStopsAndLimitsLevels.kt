/*
 * Supplies the non-forex implementation of CreatePositionStopsAndLimitsLevels, which ignores the
 * direction stream entirely.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Non-forex markets never expose existing levels: both streams emit one editable, level-less,
 * auto-attached value and complete.
 */
class NonForexCreatePositionStopsAndLimitsLevels @Inject constructor() :
    CreatePositionStopsAndLimitsLevels {

    /**
     * directionChanges is never subscribed, so direction changes cannot alter or re-emit these
     * values.
     */
    override fun streamLimitLevels(directionChanges: Observable<DealDirection>): Flowable<StopOrLimitLevelValueMeta<Limit.Level>> {
        // Each call builds a new constant value, and Flowable.just replays it to every subscriber.
        return Flowable.just(StopOrLimitLevelValueMeta(editable = true, stopOrLimitLevelValue = null, changeWillApplyToWholePosition = true))
    }

    override fun streamStopLevels(directionChanges: Observable<DealDirection>): Flowable<StopOrLimitLevelValueMeta<Stop.Level>> {
        return Flowable.just(StopOrLimitLevelValueMeta(editable = true, stopOrLimitLevelValue = null, changeWillApplyToWholePosition = true))
    }
}
