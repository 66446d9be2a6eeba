/*
 * Defines the gRPC bindings for one bidirectional streaming RPC, Rtt on
 * com.ig.mobile.PerformanceService, which carries ProtoRttMeasurement messages in both directions.
 * getServiceMethod builds the method descriptor lazily and shares it between the two sides. On the
 * client side, the async stub opens a call on a channel and hands back the observer for outgoing
 * messages. On the server side, MethodHandlers routes an incoming stream by method id to the
 * service implementation. Each stub class builds a new copy of itself through build when its call
 * options change, so stubs are not mutated in place.
 */
package com.ig.mobile;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class PerformanceServiceGrpc {

  /**
   * The field is volatile so that a descriptor assigned inside the synchronized block is seen
   * fully built by threads that read it without taking the lock.
   */
  private static volatile MethodDescriptor<ProtoRttMeasurement,
      ProtoRttMeasurement> serviceMethod;

  public static MethodDescriptor<ProtoRttMeasurement,
      ProtoRttMeasurement> getServiceMethod() {
    // The local copy means that once the descriptor exists, the common path reads the volatile
    // field only once and never locks.
    MethodDescriptor<ProtoRttMeasurement, ProtoRttMeasurement> serviceMethod;
    if ((serviceMethod = PerformanceServiceGrpc.serviceMethod) == null) {
      synchronized (PerformanceServiceGrpc.class) {
        // The second check under the class lock stops two threads that both saw null from building
        // separate descriptors; the first thread to enter builds it, and the second reuses that
        // result.
        if ((serviceMethod = PerformanceServiceGrpc.serviceMethod) == null) {
          // Both marshallers come from the ProtoRttMeasurement default instance, so every message
          // in either direction is parsed and serialized by the lite runtime; the full name joins
          // service and method as com.ig.mobile.PerformanceService/Rtt.
          PerformanceServiceGrpc.serviceMethod = serviceMethod =
              MethodDescriptor.<ProtoRttMeasurement, ProtoRttMeasurement>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(
                  MethodDescriptor.generateFullMethodName("com.ig.mobile.PerformanceService", "Rtt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoRttMeasurement.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoRttMeasurement.getDefaultInstance()))
              .build();
        }
      }
    }
    return serviceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PerformanceServiceStub newStub(Channel channel) {
    // The anonymous factory lets the library create the first stub with default call options, and
    // the stub's own build method is used for any later copy.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<PerformanceServiceStub>() {
      @Override
      public PerformanceServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new PerformanceServiceStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Subclasses override bidiStreaming. Without an override, each incoming call gets an
   * UNIMPLEMENTED status from the library, and the returned observer ignores whatever the client
   * sends.
   */
  public static abstract class PerformanceServiceImplBase implements BindableService {

    public StreamObserver<ProtoRttMeasurement> bidiStreaming(
        StreamObserver<ProtoRttMeasurement> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(getServiceMethod(), responseObserver);
    }
  }

  public static final class PerformanceServiceStub extends AbstractAsyncStub<PerformanceServiceStub> {
    private PerformanceServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The inherited with-style option methods call this to produce a fresh stub on the same
     * channel, carrying the changed options.
     */
    @Override
    protected PerformanceServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new PerformanceServiceStub(channel, callOptions);
    }

    public StreamObserver<ProtoRttMeasurement> bidiStreaming(
        StreamObserver<ProtoRttMeasurement> responseObserver) {
      // The call starts at once. The returned observer sends ProtoRttMeasurement messages to the
      // server, while replies and the final status arrive on responseObserver. The caller ends its
      // side with onCompleted or onError on the returned observer.
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getServiceMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * This stub declares no RPC methods; build is its only member beyond the constructor.
   */
  public static final class PerformanceServiceBlockingStub extends AbstractBlockingStub<PerformanceServiceBlockingStub> {
    PerformanceServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PerformanceServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new PerformanceServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * Like the blocking stub, this stub declares no RPC methods and only rebuilds itself with new
   * options.
   */
  public static final class PerformanceServiceFutureStub extends AbstractFutureStub<PerformanceServiceFutureStub> {
    PerformanceServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PerformanceServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new PerformanceServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * MethodHandlers switches on this id to reach bidiStreaming; it is the only id the switch
   * handles.
   */
  private static final int METHODID_SERVICE = 0;

  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private PerformanceServiceImplBase serviceImpl;
    private int methodId;

    /**
     * The single-request entry point is never mapped to a method, because the only method is
     * bidirectional streaming, so reaching it throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      throw new AssertionError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The casts are unchecked because Req and Resp stand for ProtoRttMeasurement under
      // METHODID_SERVICE; any other id throws AssertionError.
      switch (methodId) {
        case METHODID_SERVICE:
          return (StreamObserver<Req>) serviceImpl.bidiStreaming(
              (StreamObserver<ProtoRttMeasurement>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

}
