package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Forwards the empty request to the position delegate's requestLivePrices call with the observer.
 */
class PositionRequestLivePricesConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.delegate.requestLivePrices(req, resp);
    }

}
