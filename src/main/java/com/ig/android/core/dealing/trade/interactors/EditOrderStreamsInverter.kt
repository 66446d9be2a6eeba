/*
 * Exposes invertEditOrderStreams as a stateless function object that turns an Observable of
 * EditOrderStreams into one EditOrderStreams value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.invertEditOrderStreams

import io.reactivex.Observable

internal object EditOrderStreamsInverter :
    (Observable<EditOrderStreams>) -> EditOrderStreams {
    override fun invoke(s: Observable<EditOrderStreams>): EditOrderStreams =
        invertEditOrderStreams(s)
}
