/*
 * Exposes invertTicketStreams as a stateless function object that turns an Observable of
 * TicketStreams into a single TicketStreams value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.invertTicketStreams

import io.reactivex.Observable

internal object TicketStreamsInverter :
    (Observable<TicketStreams>) -> TicketStreams {
    override fun invoke(s: Observable<TicketStreams>): TicketStreams =
        invertTicketStreams(s)
}
