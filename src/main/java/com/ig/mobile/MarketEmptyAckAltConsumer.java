package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Routes to the market delegate's confirmReceipt instead of acknowledge; both use Empty.
 */
class MarketEmptyAckAltConsumer implements BiConsumer<Empty, StreamObserver<Empty>> {

    RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<Empty> resp) {
        stub.asyncStub.requestLivePrices(req, resp);
    }

}
