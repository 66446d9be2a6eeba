/*
 * Contract for streaming stop and limit levels, each paired with meta data, derived from a stream
 * of deal directions; Observable input becomes Flowable output.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import io.reactivex.Flowable
import io.reactivex.Observable

interface CreatePositionStopsAndLimitsLevels {
    fun streamStopLevels(directionStream: Observable<DealDirection>): Flowable<StopOrLimitLevelValueMeta<Stop.Level>>
    fun streamLimitLevels(directionStream: Observable<DealDirection>): Flowable<StopOrLimitLevelValueMeta<Limit.Level>>
}
