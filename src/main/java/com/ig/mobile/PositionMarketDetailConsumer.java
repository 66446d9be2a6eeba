/*
 * Hands an empty request and a Detail observer to the position delegate's marketData call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionMarketDetailConsumer implements BiConsumer<Empty, StreamObserver<ProtoMarketData.Detail>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it without a null check.
     */
    RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoMarketData.Detail> resp) {
        stub.delegate.marketData(req, resp);
    }

}
