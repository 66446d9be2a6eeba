/*
 * Hands an empty request and a ProtoRates observer to the market stub's rates call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class MarketRatesConsumer implements BiConsumer<Empty, StreamObserver<ProtoRates>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoRates> resp) {
        stub.asyncStub.rates(req, resp);
    }

}
