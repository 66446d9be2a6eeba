/*
 * Adapts the invertKnockoutCreatePositionStreams helper into a single-argument function object, so
 * an observable of knockout create-position streams can be turned into one set of streams wherever
 * a Function1 is expected.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.invertKnockoutCreatePositionStreams
import io.reactivex.Observable

/**
 * Inverts an observable of knockout create-position streams into knockout create-position streams.
 */
internal object KnockoutStreamInverter : Function1<
    Observable<KnockoutCreatePositionStreams>,
    KnockoutCreatePositionStreams
> {
    override fun invoke(mapped: Observable<KnockoutCreatePositionStreams>): KnockoutCreatePositionStreams {
        return invertKnockoutCreatePositionStreams(mapped)
    }
}
