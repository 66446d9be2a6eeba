/*
 * Builds OrderDealerService blocking stubs when gRPC asks this StubFactory for one.
 */
package com.ig.mobile;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

final class OrderDealerBlockingStubFactory
    implements AbstractStub.StubFactory<OrderDealerServiceGrpc.OrderDealerServiceBlockingStub> {

    @Override
    public OrderDealerServiceGrpc.OrderDealerServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        // Each call makes a new stub bound to the given channel and call options, and nothing is
        // cached between calls.
        return new OrderDealerServiceGrpc.OrderDealerServiceBlockingStub(channel, callOptions);
    }

}
