/*
 * Singleton function that hands an Observable of CreatePositionStreams to
 * invertCreatePositionStreams and returns its single CreatePositionStreams result.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.invertCreatePositionStreams
import io.reactivex.Observable

internal object CreatePositionStreamsInverter : Function1<Observable<CreatePositionStreams>, CreatePositionStreams>
by ::invertCreatePositionStreams
