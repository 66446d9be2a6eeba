/*
 * Exposes invertMtfEditOrderStreams as a stateless function object that collapses an Observable of
 * MtfEditOrderStreams into one MtfEditOrderStreams.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.invertMtfEditOrderStreams

import io.reactivex.Observable

internal object MtfEditOrderStreamsInverter :
    (Observable<MtfEditOrderStreams>) -> MtfEditOrderStreams {
    override fun invoke(s: Observable<MtfEditOrderStreams>): MtfEditOrderStreams =
        invertMtfEditOrderStreams(s)
}
