/*
 * Reads the restrictions stream of an MtfCreateOrderStreams. invertMtfCreateOrderStreams
 * switchMaps to it to fill the dealRestrictions field of its result.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.availability.DealRestriction
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object MtfCreateOrderDealRestrictions : Function<MtfCreateOrderStreams, Flowable<DealRestriction>> {
    override fun apply(streams: MtfCreateOrderStreams) = streams.restrictions
}
