/*
 * Adapts a reactive gRPC dealer stub to the PositionDealerService interface. The stub arrives as a
 * Flowable, so one-shot calls take the first stub emitted, while server streams use switchMap to
 * follow every later stub. Keep-alive, live-price and streaming calls pass through decorators from
 * the provider. The five unary deal calls return the raw gRPC Single with no decorators applied.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoClosePositionModel
import com.ig.mobile.ProtoClosePositionStreams
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoPositionDetails
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoValidationStatus
import com.ig.mobile.RxPositionDealerServiceGrpc
import com.ig.mobile.services.decorators.RequestDecoratorProvider
import com.ig.mobile.services.decorators.decorateFlowable
import com.ig.mobile.services.decorators.decorateSingle
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Holds no state of its own besides the stub source and the decorator provider, and every call
 * subscribes to stub afresh.
 */
class PositionDealerServiceStubAdapter(
  private val stub: Flowable<RxPositionDealerServiceGrpc.RxPositionDealerServiceStub>,
  private val decoratorProvider: RequestDecoratorProvider
) : PositionDealerService {

  override fun refresh(): Single<Empty> {
    // firstOrError fails with NoSuchElementException if the stub Flowable completes without
    // emitting. It also ignores any stub emitted later, so a refresh always targets the stub that
    // comes first.
    return stub.firstOrError()
        .flatMap { it.keepAlive(Empty.getDefaultInstance()) }
        .decorateSingle(singleDecorators = decoratorProvider.singleDecorators)
  }

  override fun streamValidationStatus(): Flowable<ProtoValidationStatus> {
    // switchMap cancels the stream on the old stub and opens a new one whenever stub emits.
    // Subscribers therefore see one continuous Flowable across stub replacements, and the other
    // server streams below follow the same pattern.
    return stub.switchMap {
      it.getValidationStatus(Empty.getDefaultInstance())
    }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun streamRates(): Flowable<ProtoRates> {
    return stub.switchMap {
      it.getRates(Empty.getDefaultInstance())
    }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun streamMarketData(): Flowable<ProtoMarketData.Detail> {
    return stub.switchMap {
      it.getMarketData(Empty.getDefaultInstance())
    }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun otcPositionDetails(): Flowable<ProtoPositionDetails.Otc.Detail> {
    return stub.switchMap {
      it.getPositionDetails(Empty.getDefaultInstance())
    }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun availabilityStream(): Flowable<ProtoDealAvailabilityStream> {
    return stub.switchMap {
      it.streamDealAvailability(Empty.getDefaultInstance())
    }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun knockoutCreatePosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult> {
    // Unlike the streaming and keep-alive calls, this and the next four unary calls skip the
    // decorators. Their results and errors reach callers exactly as the stub produces them. This
    // one sends the request to createPositionDirect.
    return stub.firstOrError().flatMap { it.createPositionDirect(request) }
  }

  override fun editPosition(request: ProtoEditPositionModel): Single<ProtoDealConfirmationResult> {
    return stub.firstOrError().flatMap { it.editPosition(request) }
  }

  override fun closePosition(request: ProtoClosePositionModel): Single<ProtoDealConfirmationResult> {
    return stub.firstOrError().flatMap { it.closePosition(request) }
  }

  override fun createOrder(request: ProtoCreateOrderModel): Single<ProtoDealConfirmationResult> {
    return stub.firstOrError().flatMap { it.createOrder(request) }
  }

  override fun createPosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult> {
    return stub.firstOrError().flatMap { it.createPosition(request) }
  }

  override fun editPositionStream(request: Flowable<ProtoEditPositionModel>): Flowable<ProtoEditPositionStreams> {
    // The same request Flowable is passed to each stub that arrives. After a switch, the call on
    // the old stub is cancelled and the new call receives the request Flowable anew, which also
    // holds for the four stream methods below.
    return stub.switchMap { it.editPositionStream(request) }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun createPositionStreams(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoCreatePositionStreams> {
    return stub.switchMap { it.createPositionStream(request) }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun createOrderStreams(request: Flowable<ProtoCreateOrderModel>): Flowable<ProtoCreateOrderStreams> {
    return stub.switchMap { it.createOrderStream(request) }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun knockoutCreatePositionStream(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoKnockoutCreatePositionStreams> {
    return stub.switchMap { it.knockoutCreatePositionStream(request) }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  override fun closePositionStream(request: Flowable<ProtoClosePositionModel>): Flowable<ProtoClosePositionStreams> {
    return stub.switchMap { it.closePositionStream(request) }
        .decorateFlowable(flowableDecorators = decoratorProvider.flowableDecorators)
  }

  /**
   * Like refresh, this is a single call on the first available stub and goes through the single
   * decorators.
   */
  override fun requestLivePrices(): Single<Empty> {
    // Sends closeSession with the default empty message, and the decorated Single emits the
    // server's Empty reply.
    return stub.firstOrError()
        .flatMap { it.closeSession(Empty.getDefaultInstance()) }
        .decorateSingle(singleDecorators = decoratorProvider.singleDecorators)
  }
}
