/*
 * Hands an empty request and a deal-availability observer to the position delegate's
 * dealAvailability call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionDealAvailabilityConsumer implements BiConsumer<Empty, StreamObserver<ProtoDealAvailabilityStream>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoDealAvailabilityStream> resp) {
        stub.delegate.dealAvailability(req, resp);
    }

}
