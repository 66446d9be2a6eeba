/*
 * Selects the commission stream from a CreatePositionStreams. invertCreatePositionStreams
 * switchMaps to it, so commission follows the newest streams set.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.commission.Commission
import io.reactivex.Flowable
import io.reactivex.functions.Function

object CreatePositionCommission : Function<CreatePositionStreams, Flowable<Commission>> {
    override fun apply(streams: CreatePositionStreams) = streams.commission
}
