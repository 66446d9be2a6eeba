/*
 * Builds PerformanceService blocking stubs when gRPC asks this StubFactory for one.
 */
package com.ig.mobile;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

final class PerformanceBlockingStubFactory
    implements AbstractStub.StubFactory<PerformanceServiceGrpc.PerformanceServiceBlockingStub> {

    @Override
    public PerformanceServiceGrpc.PerformanceServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        // Each call makes a new stub bound to the given channel and call options, and nothing is
        // cached between calls.
        return new PerformanceServiceGrpc.PerformanceServiceBlockingStub(channel, callOptions);
    }

}
