package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Routes create-position requests to placePosition rather than createPosition, with the same
 * request and response types.
 */
class OrderCreatePositionAltConsumer implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>> {

    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(ProtoCreatePositionModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.knockoutCreatePositionExecute(req, resp);
    }

}
