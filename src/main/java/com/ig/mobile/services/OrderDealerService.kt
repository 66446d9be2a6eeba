/*
 * Extends MarketDealerService with operations on an existing order. Editing and deleting are
 * offered both as one-shot Singles and as streams, alongside streams of deal availability and of
 * ProtoOrderDetails.Otc.Detail values.
 */
package com.ig.mobile.services

import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoDeleteOrderStreams
import com.ig.mobile.ProtoEditOrderModel
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoOrderDetails

import io.reactivex.Flowable
import io.reactivex.Single

interface OrderDealerService : MarketDealerService {
    fun editOrder(request: ProtoEditOrderModel): Single<ProtoDealConfirmationResult>
    /**
     * Takes no argument, unlike knockoutCreatePosition.
     */
    fun deleteOrder(): Single<ProtoDealConfirmationResult>
    fun editOrderStreams(request: Flowable<ProtoEditOrderModel>): Flowable<ProtoEditOrderStreams>
    fun streamDealAvailability(): Flowable<ProtoDealAvailabilityStream>
    /**
     * Like deleteOrder, this takes no request, whereas editOrderStreams takes a Flowable of edit
     * models.
     */
    fun deleteOrderStreams(): Flowable<ProtoDeleteOrderStreams>
    fun streamOrderDetails(): Flowable<ProtoOrderDetails.Otc.Detail>
}
