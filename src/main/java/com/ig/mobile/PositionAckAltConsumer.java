package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Routes to confirmReceipt instead of acknowledge; both take and return Empty.
 */
class PositionAckAltConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.delegate.requestLivePrices(req, resp);
    }

}
