/*
 * Describes the remote service com.ig.mobile.MarketDealerService for gRPC and provides both the
 * client side and the server side of it. Eleven method descriptors are built lazily, each through
 * its own static getter. Each descriptor fixes a call's name, kind and protobuf lite marshallers.
 * The client stub and the server base class both go through these getters, so the two sides agree
 * on the wire format. On the client, newStub wraps a Channel, and each stub method opens a new
 * call on it with the stub's call options. On the server, MethodHandlers routes a call by its
 * numeric id to the matching method of a MarketDealerServiceImplBase subclass.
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

public final class MarketDealerServiceGrpc {

    /**
     * Fully qualified service name. generateFullMethodName joins it to a method name with a slash,
     * so Rates becomes com.ig.mobile.MarketDealerService/Rates, the path that calls are matched
     * on.
     */
    private static final String SERVICE_NAME = "com.ig.mobile.MarketDealerService";
    /**
     * Cache fields, one per remote method. Each stays null until its getter first runs. Because
     * the fields are volatile, a thread that reads a non-null value also sees the fully built
     * descriptor without taking the lock.
     */
    private static volatile MethodDescriptor<Empty, ProtoRates> ratesMethod;
    private static volatile MethodDescriptor<Empty, ProtoMarketData.Detail> marketDataMethod;
    private static volatile MethodDescriptor<Empty, ProtoValidationStatus> validationMethod;
    private static volatile MethodDescriptor<ProtoCreatePositionModel, ProtoCreatePositionStreams> createPositionInputMethod;
    private static volatile MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> createPositionExecuteMethod;
    private static volatile MethodDescriptor<ProtoCreateOrderModel, ProtoCreateOrderStreams> createOrderInputMethod;
    private static volatile MethodDescriptor<ProtoCreateOrderModel, ProtoDealConfirmationResult> createOrderExecuteMethod;
    private static volatile MethodDescriptor<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams> knockoutCreatePositionInputMethod;
    private static volatile MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> knockoutCreatePositionExecuteMethod;
    private static volatile MethodDescriptor<Empty, Empty> requestLivePricesMethod;
    private static volatile MethodDescriptor<Empty, Empty> refreshMethod;
    /**
     * Creates the asynchronous stub over the given channel. AbstractAsyncStub.newStub hands the
     * factory default CallOptions. Copies made later with different options come back through the
     * stub's build method instead.
     */
    public static MarketDealerServiceStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(
            new AbstractStub.StubFactory<MarketDealerServiceStub>() {
                @Override
                public MarketDealerServiceStub newStub(Channel channel, CallOptions callOptions) {
                    // Reaches the stub's private constructor, which code inside this enclosing
                    // class is allowed to call.
                    return new MarketDealerServiceStub(channel, callOptions);
                }
            }, channel);
    }
    // Each descriptor is built lazily once and cached in its volatile field.
    public static MethodDescriptor<ProtoCreateOrderModel,
            ProtoDealConfirmationResult> getCreateOrderExecuteMethod() {
        // Copies the field into a local once, so the fast path costs a single volatile read and
        // returns exactly the value it tested.
        MethodDescriptor<ProtoCreateOrderModel, ProtoDealConfirmationResult> getCreateOrderExecuteMethod;
        if ((getCreateOrderExecuteMethod = MarketDealerServiceGrpc.createOrderExecuteMethod) == null) {
            // Locks on the class object, which every descriptor getter shares, so two threads
            // racing on a first call cannot both build a descriptor.
            synchronized (MarketDealerServiceGrpc.class) {
                // Checks again under the lock. A thread that waited while another one built the
                // descriptor now finds it set and returns that same instance, so every caller gets
                // one shared descriptor object.
                if ((getCreateOrderExecuteMethod = MarketDealerServiceGrpc.createOrderExecuteMethod) == null) {
                    // UNARY means one request and one response. The marshallers are built from the
                    // default instances, so ProtoLiteUtils serializes with the protobuf lite
                    // runtime and parses incoming bytes with each message type's parser. Setting
                    // sampled-to-local-tracing marks the call for gRPC's local tracing.
                    MarketDealerServiceGrpc.createOrderExecuteMethod = getCreateOrderExecuteMethod =
                        MethodDescriptor.<ProtoCreateOrderModel, ProtoDealConfirmationResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateOrderExecute"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreateOrderModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoDealConfirmationResult.getDefaultInstance()))
                            .build();
                }
            }
        }
        // After the first call, this returns the cached, non-null descriptor without locking.
        return getCreateOrderExecuteMethod;
    }
    /**
     * Builds CreateOrderInput as a bidirectional stream. Client and server may each send any
     * number of messages: ProtoCreateOrderModel upward and ProtoCreateOrderStreams downward. It
     * uses the same double-checked caching as the getter above.
     */
    public static MethodDescriptor<ProtoCreateOrderModel,
            ProtoCreateOrderStreams> getCreateOrderInputMethod() {
        MethodDescriptor<ProtoCreateOrderModel, ProtoCreateOrderStreams> getCreateOrderInputMethod;
        if ((getCreateOrderInputMethod = MarketDealerServiceGrpc.createOrderInputMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getCreateOrderInputMethod = MarketDealerServiceGrpc.createOrderInputMethod) == null) {
                    MarketDealerServiceGrpc.createOrderInputMethod = getCreateOrderInputMethod =
                        MethodDescriptor.<ProtoCreateOrderModel, ProtoCreateOrderStreams>newBuilder()
                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateOrderInput"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreateOrderModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoCreateOrderStreams.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCreateOrderInputMethod;
    }
    /**
     * Applies the same pattern to CreatePositionExecute, a unary call that takes a
     * ProtoCreatePositionModel and answers with one ProtoDealConfirmationResult.
     */
    public static MethodDescriptor<ProtoCreatePositionModel,
            ProtoDealConfirmationResult> getCreatePositionExecuteMethod() {
        MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> getCreatePositionExecuteMethod;
        if ((getCreatePositionExecuteMethod = MarketDealerServiceGrpc.createPositionExecuteMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getCreatePositionExecuteMethod = MarketDealerServiceGrpc.createPositionExecuteMethod) == null) {
                    MarketDealerServiceGrpc.createPositionExecuteMethod = getCreatePositionExecuteMethod =
                        MethodDescriptor.<ProtoCreatePositionModel, ProtoDealConfirmationResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreatePositionExecute"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreatePositionModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoDealConfirmationResult.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCreatePositionExecuteMethod;
    }
    /**
     * CreatePositionInput is bidirectional streaming. It sends ProtoCreatePositionModel messages
     * and receives ProtoCreatePositionStreams messages.
     */
    public static MethodDescriptor<ProtoCreatePositionModel,
            ProtoCreatePositionStreams> getCreatePositionInputMethod() {
        MethodDescriptor<ProtoCreatePositionModel, ProtoCreatePositionStreams> getCreatePositionInputMethod;
        if ((getCreatePositionInputMethod = MarketDealerServiceGrpc.createPositionInputMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getCreatePositionInputMethod = MarketDealerServiceGrpc.createPositionInputMethod) == null) {
                    MarketDealerServiceGrpc.createPositionInputMethod = getCreatePositionInputMethod =
                        MethodDescriptor.<ProtoCreatePositionModel, ProtoCreatePositionStreams>newBuilder()
                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreatePositionInput"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreatePositionModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoCreatePositionStreams.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCreatePositionInputMethod;
    }
    /**
     * KnockoutCreatePositionExecute reuses the request and result types of CreatePositionExecute.
     * Only the full method name differs, so the server tells the two apart by path alone.
     */
    public static MethodDescriptor<ProtoCreatePositionModel,
            ProtoDealConfirmationResult> getKnockoutCreatePositionExecuteMethod() {
        MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> getKnockoutCreatePositionExecuteMethod;
        if ((getKnockoutCreatePositionExecuteMethod = MarketDealerServiceGrpc.knockoutCreatePositionExecuteMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getKnockoutCreatePositionExecuteMethod = MarketDealerServiceGrpc.knockoutCreatePositionExecuteMethod) == null) {
                    MarketDealerServiceGrpc.knockoutCreatePositionExecuteMethod = getKnockoutCreatePositionExecuteMethod =
                        MethodDescriptor.<ProtoCreatePositionModel, ProtoDealConfirmationResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "KnockoutCreatePositionExecute"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreatePositionModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoDealConfirmationResult.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getKnockoutCreatePositionExecuteMethod;
    }
    /**
     * KnockoutCreatePositionInput also takes ProtoCreatePositionModel messages, but answers with
     * its own ProtoKnockoutCreatePositionStreams type.
     */
    public static MethodDescriptor<ProtoCreatePositionModel,
            ProtoKnockoutCreatePositionStreams> getKnockoutCreatePositionInputMethod() {
        MethodDescriptor<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams> getKnockoutCreatePositionInputMethod;
        if ((getKnockoutCreatePositionInputMethod = MarketDealerServiceGrpc.knockoutCreatePositionInputMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getKnockoutCreatePositionInputMethod = MarketDealerServiceGrpc.knockoutCreatePositionInputMethod) == null) {
                    MarketDealerServiceGrpc.knockoutCreatePositionInputMethod = getKnockoutCreatePositionInputMethod =
                        MethodDescriptor.<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams>newBuilder()
                            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "KnockoutCreatePositionInput"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(ProtoCreatePositionModel.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoKnockoutCreatePositionStreams.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getKnockoutCreatePositionInputMethod;
    }
    /**
     * MarketData is server streaming. One Empty request opens the call, and the server may send
     * any number of ProtoMarketData.Detail messages until it completes.
     */
    public static MethodDescriptor<Empty,
            ProtoMarketData.Detail> getMarketDataMethod() {
        MethodDescriptor<Empty, ProtoMarketData.Detail> getMarketDataMethod;
        if ((getMarketDataMethod = MarketDealerServiceGrpc.marketDataMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getMarketDataMethod = MarketDealerServiceGrpc.marketDataMethod) == null) {
                    MarketDealerServiceGrpc.marketDataMethod = getMarketDataMethod =
                        MethodDescriptor.<Empty, ProtoMarketData.Detail>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarketData"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoMarketData.Detail.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getMarketDataMethod;
    }
    /**
     * Rates has the same shape as MarketData: a server stream of ProtoRates started by an Empty
     * request.
     */
    public static MethodDescriptor<Empty, ProtoRates> getRatesMethod() {
        MethodDescriptor<Empty, ProtoRates> getRatesMethod;
        if ((getRatesMethod = MarketDealerServiceGrpc.ratesMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getRatesMethod = MarketDealerServiceGrpc.ratesMethod) == null) {
                    MarketDealerServiceGrpc.ratesMethod = getRatesMethod =
                        MethodDescriptor.<Empty, ProtoRates>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Rates"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoRates.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getRatesMethod;
    }
    /**
     * Refresh is unary with Empty on both sides. The call carries no data, and its only outcome is
     * the completion or error status.
     */
    public static MethodDescriptor<Empty, Empty> getRefreshMethod() {
        MethodDescriptor<Empty, Empty> getRefreshMethod;
        if ((getRefreshMethod = MarketDealerServiceGrpc.refreshMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getRefreshMethod = MarketDealerServiceGrpc.refreshMethod) == null) {
                    MarketDealerServiceGrpc.refreshMethod = getRefreshMethod =
                        MethodDescriptor.<Empty, Empty>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Refresh"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getRefreshMethod;
    }
    /**
     * RequestLivePrices has the same Empty-in, Empty-out unary shape as Refresh and differs only
     * in its name.
     */
    public static MethodDescriptor<Empty, Empty> getRequestLivePricesMethod() {
        MethodDescriptor<Empty, Empty> getRequestLivePricesMethod;
        if ((getRequestLivePricesMethod = MarketDealerServiceGrpc.requestLivePricesMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getRequestLivePricesMethod = MarketDealerServiceGrpc.requestLivePricesMethod) == null) {
                    MarketDealerServiceGrpc.requestLivePricesMethod = getRequestLivePricesMethod =
                        MethodDescriptor.<Empty, Empty>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RequestLivePrices"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getRequestLivePricesMethod;
    }
    /**
     * Validation is a server stream of ProtoValidationStatus messages started by an Empty request.
     */
    public static MethodDescriptor<Empty, ProtoValidationStatus> getValidationMethod() {
        MethodDescriptor<Empty, ProtoValidationStatus> getValidationMethod;
        if ((getValidationMethod = MarketDealerServiceGrpc.validationMethod) == null) {
            synchronized (MarketDealerServiceGrpc.class) {
                if ((getValidationMethod = MarketDealerServiceGrpc.validationMethod) == null) {
                    MarketDealerServiceGrpc.validationMethod = getValidationMethod =
                        MethodDescriptor.<Empty, ProtoValidationStatus>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Validation"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ProtoValidationStatus.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getValidationMethod;
    }
    // Dispatches incoming server calls to the service implementation by method id.
    private static final class MethodHandlers<Req, Resp> implements
        ServerCalls.UnaryMethod<Req, Resp>,
        ServerCalls.ServerStreamingMethod<Req, Resp>,
        ServerCalls.ClientStreamingMethod<Req, Resp>,
        ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The implementation that receives routed calls; both invoke overloads call into it.
         */
        private MarketDealerServiceImplBase serviceImpl;
        /**
         * Selects the remote method. Ids 0 to 7 go through the invoke overload that takes a
         * request, and ids 8 to 10 go through the one that takes only an observer, matching how
         * gRPC delivers each method kind.
         */
        private int methodId;
        /**
         * The casts are unchecked because Req and Resp are erased at runtime. They hold only when
         * the handler was paired with the descriptor whose types match methodId.
         */
        @SuppressWarnings("unchecked")
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // Used for bidirectional calls, where no single request exists up front. The service
            // returns the observer that will receive the client's messages.
            switch (methodId) {
                // Id 8 pairs with CreatePositionInput. The returned observer receives
                // ProtoCreatePositionModel messages as the client sends them.
                case 8:
                    return (StreamObserver<Req>) serviceImpl.createPositionInput(
                        (StreamObserver<ProtoCreatePositionStreams>) responseObserver);
                case 9:
                    return (StreamObserver<Req>) serviceImpl.createOrderInput(
                        (StreamObserver<ProtoCreateOrderStreams>) responseObserver);
                case 10:
                    return (StreamObserver<Req>) serviceImpl.knockoutCreatePositionInput(
                        (StreamObserver<ProtoKnockoutCreatePositionStreams>) responseObserver);
                // An id outside 8 to 10 does not belong to this path, so the call fails at once
                // with AssertionError instead of being silently dropped.
                default:
                    throw new AssertionError();
            }
        }
        /**
         * The casts are unchecked for the same reason as in the streaming overload.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Used for unary and server-streaming calls, which arrive with one request already
            // parsed. Results go to responseObserver rather than being returned.
            switch (methodId) {
                // Ids 0 to 2 are the server streams Rates, MarketData and Validation, each started
                // by an Empty request.
                case 0:
                    serviceImpl.rates((Empty) request,
                        (StreamObserver<ProtoRates>) responseObserver);
                    break;
                case 1:
                    serviceImpl.marketData((Empty) request,
                        (StreamObserver<ProtoMarketData.Detail>) responseObserver);
                    break;
                case 2:
                    serviceImpl.validation((Empty) request,
                        (StreamObserver<ProtoValidationStatus>) responseObserver);
                    break;
                // Ids 3 to 5 are the three unary execute calls. The knockout call at id 5 takes
                // the same request class as id 3.
                case 3:
                    serviceImpl.createPositionExecute((ProtoCreatePositionModel) request,
                        (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
                    break;
                case 4:
                    serviceImpl.createOrderExecute((ProtoCreateOrderModel) request,
                        (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
                    break;
                case 5:
                    serviceImpl.knockoutCreatePositionExecute((ProtoCreatePositionModel) request,
                        (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
                    break;
                // Ids 6 and 7 are the two Empty-to-Empty unary calls.
                case 6:
                    serviceImpl.refresh((Empty) request,
                        (StreamObserver<Empty>) responseObserver);
                    break;
                case 7:
                    serviceImpl.requestLivePrices((Empty) request,
                        (StreamObserver<Empty>) responseObserver);
                    break;
                // Ids 8 to 10, and any unknown id, throw AssertionError if they reach this
                // overload.
                default:
                    throw new AssertionError();
            }
        }
    }
    /**
     * Server-side base class. A service subclasses it and overrides the methods it supports. Any
     * method left as is answers the client with UNIMPLEMENTED status, reported against the
     * matching descriptor.
     */
    public static abstract class MarketDealerServiceImplBase implements BindableService {
        /**
         * For a bidirectional method, the default also returns a request observer, and that
         * observer ignores whatever the client sends after the UNIMPLEMENTED status.
         */
        public StreamObserver<ProtoCreatePositionModel> createPositionInput(
            StreamObserver<ProtoCreatePositionStreams> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(
                getCreatePositionInputMethod(), responseObserver);
        }
        /**
         * MarketData is server streaming, but the default reuses the unary unimplemented helper.
         * That helper needs only the descriptor to end the call with an UNIMPLEMENTED error.
         */
        public void marketData(Empty request,
                               StreamObserver<ProtoMarketData.Detail> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getMarketDataMethod(), responseObserver);
        }
        public void createOrderExecute(ProtoCreateOrderModel request,
                                       StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getCreateOrderExecuteMethod(), responseObserver);
        }
        public void createPositionExecute(ProtoCreatePositionModel request,
                                          StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getCreatePositionExecuteMethod(), responseObserver);
        }
        public StreamObserver<ProtoCreateOrderModel> createOrderInput(
            StreamObserver<ProtoCreateOrderStreams> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(
                getCreateOrderInputMethod(), responseObserver);
        }
        /**
         * Rates and Validation also use the unary helper for their server-streaming defaults.
         */
        public void rates(Empty request,
                          StreamObserver<ProtoRates> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getRatesMethod(), responseObserver);
        }
        public void knockoutCreatePositionExecute(ProtoCreatePositionModel request,
                                                  StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getKnockoutCreatePositionExecuteMethod(), responseObserver);
        }
        public StreamObserver<ProtoCreatePositionModel> knockoutCreatePositionInput(
            StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
            return ServerCalls.asyncUnimplementedStreamingCall(
                getKnockoutCreatePositionInputMethod(), responseObserver);
        }
        /**
         * Until it is overridden, Refresh answers UNIMPLEMENTED, and so does RequestLivePrices
         * below.
         */
        public void refresh(Empty request,
                            StreamObserver<Empty> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getRefreshMethod(), responseObserver);
        }
        public void requestLivePrices(Empty request,
                                      StreamObserver<Empty> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getRequestLivePricesMethod(), responseObserver);
        }
        public void validation(Empty request,
                               StreamObserver<ProtoValidationStatus> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getValidationMethod(), responseObserver);
        }
    }
    /**
     * Client stub for non-blocking calls. Each method starts a fresh ClientCall with this stub's
     * CallOptions, and results arrive on the supplied observer rather than as a return value.
     */
    public static final class MarketDealerServiceStub extends
        AbstractAsyncStub<MarketDealerServiceStub> {
        /**
         * Private, so instances come only from newStub or from build.
         */
        private MarketDealerServiceStub(Channel channel,
                                        CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the inherited with-methods to make a copy that carries changed options over
         * the same channel. The original stub keeps its own options.
         */
        @Override
        protected MarketDealerServiceStub build(Channel channel,
                                                CallOptions callOptions) {
            return new MarketDealerServiceStub(channel, callOptions);
        }
        /**
         * Returns the observer that the caller writes ProtoCreatePositionModel messages to. The
         * caller must call onCompleted on it to end its side. Server messages and the final status
         * arrive on responseObserver.
         */
        public StreamObserver<ProtoCreatePositionModel> createPositionInput(
            StreamObserver<ProtoCreatePositionStreams> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                getChannel().newCall(getCreatePositionInputMethod(), getCallOptions()), responseObserver);
        }
        /**
         * Sends the one Empty request immediately and half-closes. Each ProtoMarketData.Detail
         * then arrives through onNext until onCompleted or onError.
         */
        public void marketData(Empty request,
                               StreamObserver<ProtoMarketData.Detail> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                getChannel().newCall(getMarketDataMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Unary: responseObserver gets exactly one onNext with the result followed by onCompleted,
         * or it gets only onError.
         */
        public void createOrderExecute(ProtoCreateOrderModel request,
                                       StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ClientCalls.asyncUnaryCall(
                getChannel().newCall(getCreateOrderExecuteMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Follows the same unary contract as createOrderExecute, sent under the
         * CreatePositionExecute name.
         */
        public void createPositionExecute(ProtoCreatePositionModel request,
                                          StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ClientCalls.asyncUnaryCall(
                getChannel().newCall(getCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Follows the same bidirectional contract as createPositionInput, using order models and
         * ProtoCreateOrderStreams messages.
         */
        public StreamObserver<ProtoCreateOrderModel> createOrderInput(
            StreamObserver<ProtoCreateOrderStreams> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                getChannel().newCall(getCreateOrderInputMethod(), getCallOptions()), responseObserver);
        }
        /**
         * A server stream like marketData. ProtoRates messages keep arriving until the server
         * completes the call or it fails.
         */
        public void rates(Empty request,
                          StreamObserver<ProtoRates> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                getChannel().newCall(getRatesMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Sent under the KnockoutCreatePositionExecute name, so the server routes it separately
         * from createPositionExecute even though the request type is the same.
         */
        public void knockoutCreatePositionExecute(ProtoCreatePositionModel request,
                                                  StreamObserver<ProtoDealConfirmationResult> responseObserver) {
            ClientCalls.asyncUnaryCall(
                getChannel().newCall(getKnockoutCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Returns the request observer for the knockout stream. Replies arrive on responseObserver
         * as ProtoKnockoutCreatePositionStreams messages.
         */
        public StreamObserver<ProtoCreatePositionModel> knockoutCreatePositionInput(
            StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
            return ClientCalls.asyncBidiStreamingCall(
                getChannel().newCall(getKnockoutCreatePositionInputMethod(), getCallOptions()), responseObserver);
        }
        /**
         * The Empty response carries nothing, so callers learn only whether the call completed or
         * failed.
         */
        public void refresh(Empty request,
                            StreamObserver<Empty> responseObserver) {
            ClientCalls.asyncUnaryCall(
                getChannel().newCall(getRefreshMethod(), getCallOptions()), request, responseObserver);
        }
        public void requestLivePrices(Empty request,
                                      StreamObserver<Empty> responseObserver) {
            ClientCalls.asyncUnaryCall(
                getChannel().newCall(getRequestLivePricesMethod(), getCallOptions()), request, responseObserver);
        }
        /**
         * Opens the Validation server stream. ProtoValidationStatus messages arrive through onNext
         * until the call ends.
         */
        public void validation(Empty request,
                               StreamObserver<ProtoValidationStatus> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                getChannel().newCall(getValidationMethod(), getCallOptions()), request, responseObserver);
        }
    }
    /**
     * Blocking variant. It declares no RPC methods, only the build hook that the inherited option
     * methods use to make copies.
     */
    public static final class MarketDealerServiceBlockingStub extends
        AbstractBlockingStub<MarketDealerServiceBlockingStub> {
        MarketDealerServiceBlockingStub(Channel channel,
                                        CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected MarketDealerServiceBlockingStub build(Channel channel,
                                                        CallOptions callOptions) {
            return new MarketDealerServiceBlockingStub(channel, callOptions);
        }
    }
    /**
     * Future-based variant. Like the blocking one, it declares only build and adds no call
     * methods.
     */
    public static final class MarketDealerServiceFutureStub extends
        AbstractFutureStub<MarketDealerServiceFutureStub> {
        MarketDealerServiceFutureStub(Channel channel,
                                      CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected MarketDealerServiceFutureStub build(Channel channel,
                                                      CallOptions callOptions) {
            return new MarketDealerServiceFutureStub(channel, callOptions);
        }
    }
}
