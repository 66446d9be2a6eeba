/*
 * Position-ticket streams, generic over the position details type, adding deal availability to
 * MarketDealerStreams.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.Flowable
import io.reactivex.Observable

interface PositionDealerStreams<T : PositionDetails> : MarketDealerStreams {

    val dealAvailability: Observable<DealAvailability>

    val positionDetails: Flowable<T>
}
