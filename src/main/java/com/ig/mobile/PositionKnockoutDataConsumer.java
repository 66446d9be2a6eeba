/*
 * Hands an empty request and a ProtoKnockoutData observer to the position delegate's
 * knockoutLevels call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionKnockoutDataConsumer implements BiConsumer<Empty, StreamObserver<ProtoKnockoutData>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoKnockoutData> resp) {
        stub.delegate.knockoutLevels(req, resp);
    }

}
