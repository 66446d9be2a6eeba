/*
 * Hands an empty request and a ProtoValidationStatus observer to the market stub's validation
 * call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class MarketValidationStatusConsumer implements BiConsumer<Empty, StreamObserver<ProtoValidationStatus>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoValidationStatus> resp) {
        stub.asyncStub.validation(req, resp);
    }

}
