/*
 * Forwards a create-order model and its deal-confirmation observer to the order delegate's
 * createOrderExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderCreateOrderConsumer implements BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(ProtoCreateOrderModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.createOrderExecute(req, resp);
    }

}
