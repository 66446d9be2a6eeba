/*
 * Hands an empty request and an Otc Detail observer to the position delegate's positionDetails
 * call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionOtcDetailConsumer implements BiConsumer<Empty, StreamObserver<ProtoPositionDetails.Otc.Detail>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoPositionDetails.Otc.Detail> resp) {
        stub.delegate.positionDetails(req, resp);
    }

}
