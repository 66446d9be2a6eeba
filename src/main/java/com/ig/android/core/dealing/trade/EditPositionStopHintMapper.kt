package com.ig.android.core.dealing.trade

import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the stop hint text stream as is.
 */
object EditPositionStopHintMapper : Function<EditPositionStreams, Flowable<String>> {
    override fun apply(streams: EditPositionStreams): Flowable<String> = streams.stopHint
}
