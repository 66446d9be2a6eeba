/*
 * Exposes invertDeleteOrderStreams as a stateless function object that turns an Observable of
 * DeleteOrderStreams into a single DeleteOrderStreams value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.invertDeleteOrderStreams

import io.reactivex.Observable

internal object DeleteOrderStreamsInverter :
    (Observable<DeleteOrderStreams>) -> DeleteOrderStreams {
    override fun invoke(s: Observable<DeleteOrderStreams>): DeleteOrderStreams =
        invertDeleteOrderStreams(s)
}
