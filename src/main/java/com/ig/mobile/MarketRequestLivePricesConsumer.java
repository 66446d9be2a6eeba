package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Forwards the empty request to the market async stub's requestLivePrices call with the observer.
 */
class MarketRequestLivePricesConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.asyncStub.requestLivePrices(req, resp);
    }

}
