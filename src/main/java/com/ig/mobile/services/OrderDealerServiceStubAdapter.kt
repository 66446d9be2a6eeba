/*
 * Adapts a Flowable of reactive order-dealer stubs to OrderDealerService. Streaming calls use
 * switchMap, so each newly emitted stub cancels the call running on the previous stub and starts
 * the same call on the new one. One-shot calls take only the first stub through firstOrError and
 * stay on it. Decorators from decoratorProvider are applied after the stub switching, so they wrap
 * the whole chain rather than each call on each stub. Calls with no arguments send the protobuf
 * Empty default instance.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoDeleteOrderStreams
import com.ig.mobile.ProtoEditOrderModel
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoOrderDetails
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoValidationStatus
import com.ig.mobile.RxOrderDealerServiceGrpc.RxOrderDealerServiceStub
import com.ig.mobile.services.decorators.RequestDecoratorProvider
import com.ig.mobile.services.decorators.decorateFlowable
import com.ig.mobile.services.decorators.decorateSingle

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * stub is shared by every method. Nothing reaches the server until the returned Flowable or Single
 * is subscribed, and each subscription subscribes to stub again.
 */
class OrderDealerServiceStubAdapter(
        private val stub: Flowable<RxOrderDealerServiceStub>,
        private val decoratorProvider: RequestDecoratorProvider
) : OrderDealerService {

    /**
     * The request Flowable is captured outside switchMap, so when the stub changes, the same
     * request source is handed to the call on the new stub.
     */
    override fun knockoutCreatePositionStream(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoKnockoutCreatePositionStreams> = stub
            .switchMap { it.knockoutCreatePositionStream(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    /**
     * If stub completes without emitting, firstOrError fails with NoSuchElementException and
     * keepAlive is never sent. Stubs emitted after the first are ignored by this Single.
     */
    override fun refresh(): Single<Empty> = stub
            .firstOrError()
            .flatMap { it.keepAlive(Empty.getDefaultInstance()) }
            .decorateSingle(decoratorProvider.singleDecorators)

    /**
     * This calls resetSession on the server, not keepAlive, which refresh calls instead.
     */
    override fun requestLivePrices(): Single<Empty> = stub
            .firstOrError()
            .flatMap { it.resetSession(Empty.getDefaultInstance()) }
            .decorateSingle(decoratorProvider.singleDecorators)

    /**
     * Unlike refresh and requestLivePrices, the deal calls below are not passed through
     * decoratorProvider. They run exactly as the stub returns them.
     */
    override fun createOrder(request: ProtoCreateOrderModel): Single<ProtoDealConfirmationResult> = stub
            .firstOrError()
            .flatMap { it.createOrder(request) }

    /**
     * As in createOrder, a stub replaced while this Single runs does not cancel or restart the
     * call.
     */
    override fun createPosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult> = stub
            .firstOrError()
            .flatMap { it.createPosition(request) }

    override fun knockoutCreatePosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult> = stub
            .firstOrError()
            .flatMap { it.knockoutCreatePosition(request) }

    /**
     * No request is taken here. The stub's closeAll is sent with an empty message, so nothing in
     * this call picks out a single order.
     */
    override fun deleteOrder(): Single<ProtoDealConfirmationResult> = stub
            .firstOrError()
            .flatMap { it.closeAll(Empty.getDefaultInstance()) }

    override fun editOrder(request: ProtoEditOrderModel): Single<ProtoDealConfirmationResult> = stub
            .firstOrError()
            .flatMap { it.editOrder(request) }

    /**
     * A fresh deleteOrderStream call is opened for each stub that stub emits.
     */
    override fun deleteOrderStreams(): Flowable<ProtoDeleteOrderStreams> = stub
            .switchMap { it.deleteOrderStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamOrderDetails(): Flowable<ProtoOrderDetails.Otc.Detail> = stub
            .switchMap { it.orderDetailsStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamMarketData(): Flowable<ProtoMarketData.Detail> = stub
            .switchMap { it.marketDataStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamRates(): Flowable<ProtoRates> = stub
            .switchMap { it.rateStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamDealAvailability(): Flowable<ProtoDealAvailabilityStream> = stub
            .switchMap { it.dealAvailabilityStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamValidationStatus(): Flowable<ProtoValidationStatus> = stub
            .switchMap { it.validationStatusStream(Empty.getDefaultInstance()) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    /**
     * Same pattern as knockoutCreatePositionStream. A stub change cancels the running create-order
     * call, and the new stub receives the same request Flowable.
     */
    override fun createOrderStreams(request: Flowable<ProtoCreateOrderModel>): Flowable<ProtoCreateOrderStreams> = stub
            .switchMap { it.createOrderStream(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun editOrderStreams(request: Flowable<ProtoEditOrderModel>): Flowable<ProtoEditOrderStreams> = stub
            .switchMap { it.editOrderStream(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    /**
     * switchMap forwards an error from stub or from the current inner call and ends the whole
     * stream. The stream completes only once stub and the last inner call have both completed.
     */
    override fun createPositionStreams(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoCreatePositionStreams> = stub
            .switchMap { it.createPositionStream(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)
}
