package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Forwards the create-position request to the order delegate's knockoutCreatePositionExecute call
 * with the observer.
 */
class OrderKnockoutCreatePositionConsumer implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>> {

    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(ProtoCreatePositionModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.knockoutCreatePositionExecute(req, resp);
    }

}
