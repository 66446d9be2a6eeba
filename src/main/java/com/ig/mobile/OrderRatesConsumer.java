/*
 * Hands an empty request and a ProtoRates observer to the order delegate's rates call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderRatesConsumer implements BiConsumer<Empty, StreamObserver<ProtoRates>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoRates> resp) {
        stub.delegate.rates(req, resp);
    }

}
