/*
 * Hands an empty request and a ProtoDeleteOrderStreams observer to the order delegate's
 * deleteOrderStreams call.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderDeleteStreamsConsumer implements BiConsumer<Empty, StreamObserver<ProtoDeleteOrderStreams>> {

    /**
     * Must be assigned before accept runs, because accept dereferences it unchecked.
     */
    RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;

    @Override
    public void accept(Empty req, StreamObserver<ProtoDeleteOrderStreams> resp) {
        stub.delegate.deleteOrderStreams(req, resp);
    }

}
