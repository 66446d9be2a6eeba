/*
 * Forwards a create-position model and its deal-confirmation observer to the order delegate's
 * createPositionExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderCreatePositionConsumer implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(ProtoCreatePositionModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.createPositionExecute(req, resp);
    }

}
