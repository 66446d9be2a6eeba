package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Forwards the empty request to the position delegate's refresh call with the observer.
 */
class PositionRefreshConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.delegate.refresh(req, resp);
    }

}
