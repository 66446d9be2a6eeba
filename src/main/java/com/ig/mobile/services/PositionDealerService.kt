package com.ig.mobile.services

import com.ig.mobile.ProtoClosePositionModel
import com.ig.mobile.ProtoClosePositionStreams
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.ProtoPositionDetails
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Adds position-level dealing to MarketDealerService. Single-shot calls return one confirmation
 * per request, while the stream variants take a request stream and emit results as they arrive.
 */
interface PositionDealerService : MarketDealerService {
    /**
     * Closes an open position
     *
     * @return confirmation of the deal
     */
    fun closePosition(model: ProtoClosePositionModel): Single<ProtoDealConfirmationResult>

    /**
     * Edits an open position
     *
     * @return confirmation of the deal
     */
    fun editPosition(model: ProtoEditPositionModel): Single<ProtoDealConfirmationResult>

    /**
     * Stream of close position requests and their results
     */
    fun closePositionStream(requests: Flowable<ProtoClosePositionModel>): Flowable<ProtoClosePositionStreams>

    /**
     * Stream of deal availability updates
     */
    fun availabilityStream(): Flowable<ProtoDealAvailabilityStream>

    /**
     * Stream of edit position requests and their results
     */
    fun editPositionStream(requests: Flowable<ProtoEditPositionModel>): Flowable<ProtoEditPositionStreams>

    /**
     * Stream of OTC position details
     */
    fun otcPositionDetails(): Flowable<ProtoPositionDetails.Otc.Detail>
}
