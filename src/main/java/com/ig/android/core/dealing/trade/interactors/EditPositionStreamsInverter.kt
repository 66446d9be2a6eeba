/*
 * Singleton function that wraps invertEditPositionStreams and collapses an Observable of
 * EditPositionStreams into a single EditPositionStreams.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.invertEditPositionStreams
import io.reactivex.Observable

internal object EditPositionStreamsInverter : Function1<Observable<EditPositionStreams>,
    EditPositionStreams> by ::invertEditPositionStreams
