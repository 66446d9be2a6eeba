/*
 * Builds OrderDealerService future stubs when gRPC asks this StubFactory for one.
 */
package com.ig.mobile;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

final class OrderDealerFutureStubFactory
    implements AbstractStub.StubFactory<OrderDealerServiceGrpc.OrderDealerServiceFutureStub> {

    @Override
    public OrderDealerServiceGrpc.OrderDealerServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
        // Each call makes a new stub bound to the given channel and call options, and nothing is
        // cached between calls.
        return new OrderDealerServiceGrpc.OrderDealerServiceFutureStub(channel, callOptions);
    }

}
