/*
 * Adapts the PerformanceService gRPC service, a single bidirectional call that exchanges
 * ProtoRttMeasurement messages in both directions, to RxJava 2. On the server, bindService
 * registers the call with a MethodHandlers carrying METHODID_PING_STREAM, whose stream-returning
 * invoke passes the inbound messages as a Flowable to pingStream. On the client,
 * RxPerformanceServiceStub wraps the observer-style stub from PerformanceServiceGrpc and exposes
 * the same call as Flowable in, Flowable out.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.Function;
import com.salesforce.rxgrpc.stub.ClientCalls;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import io.reactivex.Flowable;

public final class RxPerformanceServiceGrpc {

/**
 * Returns a stub with default call options. Options are added later through the AbstractStub
 * with-methods, which go through build.
 */
public static RxPerformanceServiceStub newStub(io.grpc.Channel channel) {
    return new RxPerformanceServiceStub(channel);
}


/**
 * A subclass must override pingStream. Otherwise the call ends with StatusRuntimeException
 * carrying Status.UNIMPLEMENTED.
 */
public static abstract class PerformanceServiceImplBase implements io.grpc.BindableService {

        /**
         * Bidirectional call with the same message type in both directions. The inbound and
         * returned Flowables are otherwise independent.
         */
        public Flowable<ProtoRttMeasurement> pingStream(Flowable<ProtoRttMeasurement> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * Registers pingStream on Rtt, the descriptor the client stub sends it on.
         * PerformanceServiceGrpc has no service descriptor, so the service is named here and gRPC
         * builds it from the method added.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder("com.ig.mobile.PerformanceService")
                    .addMethod(PerformanceServiceGrpc.getServiceMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoRttMeasurement, ProtoRttMeasurement>(this, METHODID_PING_STREAM)))
                    .build();
        }
    }

    /**
     * The only method ID, used as the single switch label in the stream-returning invoke.
     */
    private static final int METHODID_PING_STREAM = 0;

    // Routes an incoming server call to the service method selected by methodId.
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private PerformanceServiceImplBase service;
        private int methodId;

        MethodHandlers(PerformanceServiceImplBase service, int methodId) {
            this.service = service;
            this.methodId = methodId;
        }

        /**
         * pingStream is registered only through asyncBidiStreamingCall, which never calls this
         * overload. A call reaching it therefore ends in AssertionError.
         */
        @SuppressWarnings("unchecked")
        @java.lang.Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }

        @SuppressWarnings("unchecked")
        @java.lang.Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                // manyToMany returns the observer that gRPC feeds with inbound measurements, and
                // it writes the items of pingStream's returned Flowable to responseObserver.
                case METHODID_PING_STREAM:
                    return (StreamObserver<Req>)
                            com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
                                    (StreamObserver<ProtoRttMeasurement>) responseObserver,
                                    new Function<Flowable<ProtoRttMeasurement>, Flowable<ProtoRttMeasurement>>() {
                                        @Override
                                        public Flowable<ProtoRttMeasurement> apply(Flowable<ProtoRttMeasurement> request) {
                                            return service.pingStream(request);
                                        }
                                    });
                default:
                    throw new AssertionError();
            }
        }
    }

    public static final class RxPerformanceServiceStub extends io.grpc.stub.AbstractStub<RxPerformanceServiceStub> {

        /**
         * Starts the calls, so its call options, not only this stub's, decide deadlines and the
         * like.
         */
        private PerformanceServiceGrpc.PerformanceServiceStub delegate;

        private RxPerformanceServiceStub(io.grpc.Channel channel) {
            super(channel);
            delegate = PerformanceServiceGrpc.newStub(channel);
        }

        /**
         * Rebuilds the delegate with the options AbstractStub passes through build, so a deadline
         * set on this stub reaches the call.
         */
        private RxPerformanceServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            delegate = PerformanceServiceGrpc.newStub(channel).build(channel, callOptions);
        }

        @Override
        protected RxPerformanceServiceStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new RxPerformanceServiceStub(channel, callOptions);
        }

        /**
         * The Function receives the response observer, and delegate.bidiStreaming starts the call
         * and returns the observer that manyToMany feeds with the request Flowable's items.
         */
        public Flowable<ProtoRttMeasurement> pingStream(Flowable<ProtoRttMeasurement> request){
            return ClientCalls.manyToMany(request,
                    new Function<StreamObserver<ProtoRttMeasurement>, StreamObserver<ProtoRttMeasurement>>() {
                        @Override
                        public StreamObserver<ProtoRttMeasurement> apply(StreamObserver<ProtoRttMeasurement> response) {
                            return delegate.bidiStreaming(response);
                        }
                    });
        }
    }

}
