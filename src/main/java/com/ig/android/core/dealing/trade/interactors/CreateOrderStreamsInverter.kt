/*
 * Exposes invertCreateOrderStreams as a singleton function that turns an Observable of
 * CreateOrderStreams into one CreateOrderStreams value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.invertCreateOrderStreams
import io.reactivex.Observable

internal object CreateOrderStreamsInverter : Function1<Observable<CreateOrderStreams>,
    CreateOrderStreams> by ::invertCreateOrderStreams
