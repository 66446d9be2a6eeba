/*
 * Forwards a close-position model and its deal-confirmation observer to the position delegate's
 * closePositionExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionClosePositionConsumer implements BiConsumer<ProtoClosePositionModel, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(ProtoClosePositionModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.closePositionExecute(req, resp);
    }

}
