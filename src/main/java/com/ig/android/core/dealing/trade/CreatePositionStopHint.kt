/*
 * Selects the stop hint text stream from a CreatePositionStreams for invertCreatePositionStreams.
 */
package com.ig.android.core.dealing.trade

import io.reactivex.Flowable
import io.reactivex.functions.Function

object CreatePositionStopHint : Function<CreatePositionStreams, Flowable<String>> {
    override fun apply(streams: CreatePositionStreams): Flowable<String> = streams.stopHint
}
