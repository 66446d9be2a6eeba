/*
 * Builds PerformanceService future stubs when gRPC asks this StubFactory for one.
 */
package com.ig.mobile;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

final class PerformanceFutureStubFactory
    implements AbstractStub.StubFactory<PerformanceServiceGrpc.PerformanceServiceFutureStub> {

    @Override
    public PerformanceServiceGrpc.PerformanceServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
        // Each call makes a new stub bound to the given channel and call options, and nothing is
        // cached between calls.
        return new PerformanceServiceGrpc.PerformanceServiceFutureStub(channel, callOptions);
    }

}
