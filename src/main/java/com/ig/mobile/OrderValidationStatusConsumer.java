/*
 * Hands an empty request and a ProtoValidationStatus observer to the order delegate's validation
 * call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderValidationStatusConsumer implements BiConsumer<Empty, StreamObserver<ProtoValidationStatus>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoValidationStatus> resp) {
        stub.delegate.validation(req, resp);
    }

}
