package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.knockouts.DistanceAway
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the distance away from the knockout level stream as is.
 */
internal object KnockoutDistanceAwayMapper : Function<KnockoutCreatePositionStreams, Flowable<Optional<DistanceAway>>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Flowable<Optional<DistanceAway>> = streams.distanceAway
}
