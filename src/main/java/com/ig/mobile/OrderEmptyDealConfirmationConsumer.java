/*
 * Hands an empty request and a deal-confirmation observer to the order delegate's
 * deleteOrderExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderEmptyDealConfirmationConsumer implements BiConsumer<Empty, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.deleteOrderExecute(req, resp);
    }

}
