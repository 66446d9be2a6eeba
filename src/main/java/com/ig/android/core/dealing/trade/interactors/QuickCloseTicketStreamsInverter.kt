/*
 * Singleton function that passes an Observable of TicketStreams to invertTicketStreams and yields
 * one TicketStreams for quick close.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.invertTicketStreams
import io.reactivex.Observable

internal object QuickCloseTicketStreamsInverter : Function1<Observable<TicketStreams>, TicketStreams> by ::invertTicketStreams
