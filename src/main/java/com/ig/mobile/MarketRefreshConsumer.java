package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Forwards the empty request to the market async stub's refresh call with the observer.
 */
class MarketRefreshConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.asyncStub.refresh(req, resp);
    }

}
