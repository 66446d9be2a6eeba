/*
 * Forwards an edit-order model and its deal-confirmation observer to the order delegate's
 * editOrderExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderEditOrderConsumer implements BiConsumer<ProtoEditOrderModel, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(ProtoEditOrderModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.editOrderExecute(req, resp);
    }

}
