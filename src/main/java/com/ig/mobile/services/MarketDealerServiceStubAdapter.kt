/*
 * Implements MarketDealerService by forwarding each method to a gRPC stub taken from a Flowable of
 * stubs, and adds decorators from the provider to some of the calls. One-shot calls use
 * firstOrError and flatMap, so they use only the first stub emitted and ignore any later ones.
 * Streams use switchMap instead. When the stub Flowable emits a new stub, switchMap cancels the
 * running call and opens a new one on the new stub.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.RxMarketDealerServiceGrpc
import com.ig.mobile.services.decorators.decorateFlowable
import com.ig.mobile.services.decorators.decorateSingle
import com.ig.mobile.services.decorators.RequestDecoratorProvider

import io.reactivex.Flowable

/**
 * Each method builds its own chain on stub, so every subscription to a returned Single or Flowable
 * subscribes to stub again.
 */
class MarketDealerServiceStubAdapter(
    private val stub: Flowable<RxMarketDealerServiceGrpc.RxMarketDealerServiceStub>,
    private val decoratorProvider: RequestDecoratorProvider
) : MarketDealerService {

    /**
     * refresh calls start on the stub, which sends the Refresh call. firstOrError fails the
     * Single if the stub Flowable completes without emitting.
     */
    override fun refresh() = stub.firstOrError()
        .flatMap { it.start(Empty.getDefaultInstance()) }
        .decorateSingle(decoratorProvider.singleDecorators)

    /**
     * requestLivePrices calls stop on the stub, which sends the RequestLivePrices call.
     */
    override fun requestLivePrices() = stub.firstOrError()
        .flatMap { it.stop(Empty.getDefaultInstance()) }
        .decorateSingle(decoratorProvider.singleDecorators)

    /**
     * Deal calls take no decorators, unlike refresh, requestLivePrices and every stream.
     */
    override fun createOrder(request: ProtoCreateOrderModel) = stub.firstOrError()
        .flatMap { it.createOrder(request) }

    override fun createPosition(request: ProtoCreatePositionModel) = stub.firstOrError()
        .flatMap { it.createPosition(request) }

    /**
     * knockoutCreatePosition goes to createKnockoutPosition on the stub.
     */
    override fun knockoutCreatePosition(request: ProtoCreatePositionModel) = stub.firstOrError()
        .flatMap { it.createKnockoutPosition(request) }

    /**
     * The decorators wrap the result of switchMap. They therefore see one combined output across
     * stub switches, not the stream of each call separately.
     */
    override fun streamRates() = stub.switchMap { it.getRates(Empty.getDefaultInstance()) }
        .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamMarketData() = stub.switchMap { it.getMarketDetails(Empty.getDefaultInstance()) }
        .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun streamValidationStatus() = stub.switchMap { it.getValidationStatus(Empty.getDefaultInstance()) }
        .decorateFlowable(decoratorProvider.flowableDecorators)

    /**
     * The same request Flowable is passed to every stub that stub emits, so a stub switch reuses
     * it for the new call.
     */
    override fun knockoutCreatePositionStream(request: Flowable<ProtoCreatePositionModel>) =
        stub.switchMap { it.createKnockoutPositionStreams(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun createOrderStreams(request: Flowable<ProtoCreateOrderModel>) =
        stub.switchMap { it.createOrderStreams(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)

    override fun createPositionStreams(request: Flowable<ProtoCreatePositionModel>) =
        stub.switchMap { it.createPositionStreams(request) }
            .decorateFlowable(decoratorProvider.flowableDecorators)
}
