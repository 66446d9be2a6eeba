/*
 * Hands an empty request and a ProtoKnockoutData observer to the position delegate's
 * knockoutLevels call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionKnockoutDataAltConsumer implements BiConsumer<Empty, StreamObserver<ProtoKnockoutData>> {

    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoKnockoutData> resp) {
        // This is the same call that PositionKnockoutDataConsumer makes.
        stub.delegate.knockoutLevels(req, resp);
    }

}
