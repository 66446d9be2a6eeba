package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import io.reactivex.Flowable

/**
 * Extends PositionDealerStreams for aggregated OTC positions with two pairs of Flowables for
 * aggregated rates and details; the interface alone does not say how the Stream-suffixed members
 * differ from the plain ones.
 */
interface AggregatedPositionDealerStreams : PositionDealerStreams<PositionDetails.Otc.Aggregated> {
    val aggregatedRatesStream: Flowable<PositionRates.Otc.Aggregated>
    val aggregatedDetailsStream: Flowable<PositionDetails.Otc.Aggregated>
    val aggregatedRates: Flowable<PositionRates.Otc.Aggregated>
    val aggregatedDetails: Flowable<PositionDetails.Otc.Aggregated>
}
