/*
 * Delegates to the same invertEditPositionStreams as EditPositionStreamsInverter, so the two
 * objects give identical results.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.invertEditPositionStreams
import io.reactivex.Observable

internal object EditPositionStreamsUnwrapper :
    Function1<Observable<EditPositionStreams>, EditPositionStreams> by ::invertEditPositionStreams
