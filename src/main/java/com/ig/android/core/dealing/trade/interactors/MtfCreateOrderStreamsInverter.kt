/*
 * Exposes invertMtfCreateOrderStreams as a stateless function object that collapses an Observable
 * of MtfCreateOrderStreams into one MtfCreateOrderStreams value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.invertMtfCreateOrderStreams

import io.reactivex.Observable

internal object MtfCreateOrderStreamsInverter :
    (Observable<MtfCreateOrderStreams>) -> MtfCreateOrderStreams {
    override fun invoke(s: Observable<MtfCreateOrderStreams>): MtfCreateOrderStreams =
        invertMtfCreateOrderStreams(s)
}
