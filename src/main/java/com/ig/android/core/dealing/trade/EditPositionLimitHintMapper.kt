package com.ig.android.core.dealing.trade

import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the limit hint text stream as is.
 */
object EditPositionLimitHintMapper : Function<EditPositionStreams, Flowable<String>> {
    override fun apply(streams: EditPositionStreams): Flowable<String> = streams.limitHint
}
