/*
 * Forwards an edit-position model and its deal-confirmation observer to the position delegate's
 * editPositionExecute call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionEditPositionConsumer implements BiConsumer<ProtoEditPositionModel, StreamObserver<ProtoDealConfirmationResult>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(ProtoEditPositionModel req, StreamObserver<ProtoDealConfirmationResult> resp) {
        stub.delegate.editPositionExecute(req, resp);
    }

}
