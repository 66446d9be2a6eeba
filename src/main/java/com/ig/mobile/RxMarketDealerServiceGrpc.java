/*
 * Adapts the callback-style MarketDealerService gRPC calls to RxJava 2 types on both the client
 * and the server side. On the client, RxMarketDealerServiceStub wraps a MarketDealerServiceGrpc
 * async stub and turns each call into a Single or Flowable through reactive-grpc's ClientCalls. A
 * one-message request is fed in as Single.just(request), and a streaming request is passed through
 * as a Flowable. On the server, a subclass of MarketDealerServiceImplBase overrides the Rx methods
 * it serves, and bindService pairs each method descriptor with a MethodHandlers holding a numeric
 * id. gRPC then calls one of the handler's two invoke methods, which switch on that id and bridge
 * the gRPC observer to the Rx method through rxgrpc's ServerCalls, so the ids in bindService and
 * the switch cases must agree.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;
import com.salesforce.reactivegrpc.common.Function;
import com.salesforce.rxgrpc.stub.ClientCalls;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Holds only static members and nested types: the client factory, the server base class, the
 * client stub and the server-side dispatcher.
 */
public final class RxMarketDealerServiceGrpc {

    /**
     * Each call builds a fresh stub with default CallOptions. Deadlines or other options added
     * later through AbstractStub's with... methods go through build below, which carries them into
     * the inner async stub.
     */
    public static RxMarketDealerServiceStub newStub(Channel channel) {
        return new RxMarketDealerServiceStub(channel);
    }

    /**
     * Server-side base class: every method throws until a subclass overrides it, so an
     * unimplemented RPC fails the call with the status in Status.UNIMPLEMENTED rather than hanging.
     */
    public static abstract class MarketDealerServiceImplBase implements io.grpc.BindableService {
    
        /**
         * Bound to id 5, a bidi call, so the whole request stream arrives as one Flowable and the
         * items of the returned Flowable are streamed back to the client.
         */
        public Flowable<ProtoCreateOrderStreams> createOrderStreams(Flowable<ProtoCreateOrderModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 6, the unary order-execute call: the Single carries the one request, and the
         * one confirmation it emits becomes the reply.
         */
        public Single<ProtoDealConfirmationResult> createOrder(Single<ProtoCreateOrderModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 3, the bidi position-input call; same streaming shape as createOrderStreams.
         */
        public Flowable<ProtoCreatePositionStreams> createPositionStreams(Flowable<ProtoCreatePositionModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 4, the unary position-execute call.
         */
        public Single<ProtoDealConfirmationResult> createPosition(Single<ProtoCreatePositionModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 7, the bidi knockout position-input call; it takes the same request type as
         * createPositionStreams but replies with a different type.
         */
        public Flowable<ProtoKnockoutCreatePositionStreams> createKnockoutPositionStreams(Flowable<ProtoCreatePositionModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 8, the unary knockout execute call, replying with the same confirmation type
         * as createPosition.
         */
        public Single<ProtoDealConfirmationResult> createKnockoutPosition(Single<ProtoCreatePositionModel> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 1, served on the market-data descriptor as a server-streaming call: one
         * Empty request in, any number of details out.
         */
        public Flowable<ProtoMarketData.Detail> getMarketDetails(Single<Empty> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 0, server-streaming rates for one Empty request.
         */
        public Flowable<ProtoRates> getRates(Single<Empty> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 9, a unary call whose request and reply are both Empty.
         */
        public Single<Empty> start(Single<Empty> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 10, unary with Empty in and out.
         */
        public Single<Empty> stop(Single<Empty> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }
    
        /**
         * Bound to id 2, served on the validation descriptor as a server-streaming call.
         */
        public Flowable<ProtoValidationStatus> getValidationStatus(Single<Empty> request) {
            throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

        /**
         * Registers every call, by the method ids of MethodHandlers, on the descriptor that the
         * client stub sends it on, so start answers Refresh and stop answers RequestLivePrices.
         * MarketDealerServiceGrpc has no service descriptor, so the service is named here and
         * gRPC builds it from the methods added.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // The order of addMethod calls does not matter. Each descriptor must get the id whose
            // invoke case calls the matching Rx method, and its call type must fit that id: gRPC
            // uses invoke(request, observer) for unary and server-streaming calls and
            // invoke(observer) for bidi calls, and each of those switches covers only its own ids.
            return io.grpc.ServerServiceDefinition.builder("com.ig.mobile.MarketDealerService")
                    .addMethod(MarketDealerServiceGrpc.getRatesMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoRates>(this, 0)))
                    .addMethod(MarketDealerServiceGrpc.getMarketDataMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoMarketData.Detail>(this, 1)))
                    .addMethod(MarketDealerServiceGrpc.getValidationMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoValidationStatus>(this, 2)))
                    .addMethod(MarketDealerServiceGrpc.getCreatePositionInputMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreatePositionModel, ProtoCreatePositionStreams>(this, 3)))
                    .addMethod(MarketDealerServiceGrpc.getCreatePositionExecuteMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, 4)))
                    .addMethod(MarketDealerServiceGrpc.getCreateOrderInputMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreateOrderModel, ProtoCreateOrderStreams>(this, 5)))
                    .addMethod(MarketDealerServiceGrpc.getCreateOrderExecuteMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreateOrderModel, ProtoDealConfirmationResult>(this, 6)))
                    .addMethod(MarketDealerServiceGrpc.getKnockoutCreatePositionInputMethod(),
                            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams>(this, 7)))
                    .addMethod(MarketDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, 8)))
                    .addMethod(MarketDealerServiceGrpc.getRefreshMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<Empty, Empty>(this, 9)))
                    .addMethod(MarketDealerServiceGrpc.getRequestLivePricesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<Empty, Empty>(this, 10)))
                    .build();
        }
    }

    /**
     * Every Rx method here forwards to asyncStub. This stub's own channel and options matter only
     * for building asyncStub and for later copies made through build.
     */
    public static final class RxMarketDealerServiceStub extends io.grpc.stub.AbstractStub<RxMarketDealerServiceStub> {
        /**
         * Created once per stub instance in the constructors and used by every call method.
         */
        MarketDealerServiceGrpc.MarketDealerServiceStub asyncStub;

        /**
         * Used by newStub; the inner stub gets the same channel and default options.
         */
        private RxMarketDealerServiceStub(Channel channel) {
            super(channel);
            asyncStub = MarketDealerServiceGrpc.newStub(channel);
        }

        private RxMarketDealerServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
            // The inner stub is rebuilt with callOptions because every call goes through
            // asyncStub, not through this stub. Without this, a deadline or other option set on
            // the Rx stub would not reach any RPC.
            asyncStub = MarketDealerServiceGrpc.newStub(channel).build(channel, callOptions);
        }

        /**
         * Called by AbstractStub's with... methods to make the reconfigured copy; the new copy
         * builds its own inner stub.
         */
        @Override
        protected RxMarketDealerServiceStub build(Channel channel, CallOptions callOptions) {
            return new RxMarketDealerServiceStub(channel, callOptions);
        }
    
        /**
         * reactive-grpc issues the call when the Flowable is subscribed, so each subscription
         * starts its own market-data stream for the given request.
         */
        public Flowable<ProtoMarketData.Detail> getMarketDetails(Empty request) { 
            return ClientCalls.oneToMany(Single.just(request), new BiConsumer<Empty, StreamObserver<ProtoMarketData.Detail>>() {
                @Override
                public void accept(Empty req, StreamObserver<ProtoMarketData.Detail> responseObserver) {
                    asyncStub.marketData(req, responseObserver);
                }
            });
        }
    
        /**
         * reactive-grpc subscribes to the given Flowable and writes each item to the request
         * observer that createOrderInput returns. Server replies arrive as items of the returned
         * Flowable.
         */
        public Flowable<ProtoCreateOrderStreams> createOrderStreams(final Flowable<ProtoCreateOrderModel> request) { 
            return ClientCalls.manyToMany(request, new Function<StreamObserver<ProtoCreateOrderStreams>, StreamObserver<ProtoCreateOrderModel>>() {
                @Override
                public StreamObserver<ProtoCreateOrderModel> apply(StreamObserver<ProtoCreateOrderStreams> observer) {
                    return asyncStub.createOrderInput(observer);
                }
            });
            }
    
        /**
         * The Single emits the one confirmation from the unary order-execute call, or an error if
         * the call fails.
         */
        public Single<ProtoDealConfirmationResult> createOrder(ProtoCreateOrderModel request) { 
            return ClientCalls.oneToOne(Single.just(request), new BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>>() {
                @Override
                public void accept(ProtoCreateOrderModel req, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                    asyncStub.createOrderExecute(req, responseObserver);
                }
            });
        }
    
        /**
         * Same one-to-one shape as createOrder, but sent on the position-execute call.
         */
        public Single<ProtoDealConfirmationResult> createPosition(ProtoCreatePositionModel request) { 
            return ClientCalls.oneToOne(Single.just(request), new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
                @Override
                public void accept(ProtoCreatePositionModel req, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                    asyncStub.createPositionExecute(req, responseObserver);
                }
            });
        }
    
        /**
         * Each subscription to the result issues a new rates call carrying the same request.
         */
        public Flowable<ProtoRates> getRates(Empty request) { 
            return ClientCalls.oneToMany(Single.just(request), new BiConsumer<Empty, StreamObserver<ProtoRates>>() {
                @Override
                public void accept(Empty req, StreamObserver<ProtoRates> responseObserver) {
                    asyncStub.rates(req, responseObserver);
                }
            });
        }
    
        /**
         * Bidi bridge like createOrderStreams, using the position-input call.
         */
        public Flowable<ProtoCreatePositionStreams> createPositionStreams(final Flowable<ProtoCreatePositionModel> request) { 
            return ClientCalls.manyToMany(request, new Function<StreamObserver<ProtoCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
                @Override
                public StreamObserver<ProtoCreatePositionModel> apply(StreamObserver<ProtoCreatePositionStreams> observer) {
                    return asyncStub.createPositionInput(observer);
                }
            });
            }
    
        /**
         * Sends the request on the knockout execute call and yields its single confirmation.
         */
        public Single<ProtoDealConfirmationResult> createKnockoutPosition(ProtoCreatePositionModel request) { 
            return ClientCalls.oneToOne(Single.just(request), new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
                @Override
                public void accept(ProtoCreatePositionModel req, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                    asyncStub.knockoutCreatePositionExecute(req, responseObserver);
                }
            });
        }
    
        /**
         * Bidi bridge on the knockout input call; requests share the position model type, and
         * replies are the knockout stream type.
         */
        public Flowable<ProtoKnockoutCreatePositionStreams> createKnockoutPositionStreams(final Flowable<ProtoCreatePositionModel> request) { 
            return ClientCalls.manyToMany(request, new Function<StreamObserver<ProtoKnockoutCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
                @Override
                public StreamObserver<ProtoCreatePositionModel> apply(StreamObserver<ProtoKnockoutCreatePositionStreams> observer) {
                    return asyncStub.knockoutCreatePositionInput(observer);
                }
            });
            }
    
        /**
         * The returned Single emits the Empty reply of the unary call the async stub makes below.
         */
        public Single<Empty> start(Empty request) { 
            return ClientCalls.oneToOne(Single.just(request), new BiConsumer<Empty, StreamObserver<Empty>>() {
                @Override
                public void accept(Empty req, StreamObserver<Empty> responseObserver) {
                    asyncStub.refresh(req, responseObserver);
                }
            });
        }
    
        /**
         * Same Empty-in, Empty-out unary shape as start, on the other descriptor.
         */
        public Single<Empty> stop(Empty request) { 
            return ClientCalls.oneToOne(Single.just(request), new BiConsumer<Empty, StreamObserver<Empty>>() {
                @Override
                public void accept(Empty req, StreamObserver<Empty> responseObserver) {
                    asyncStub.requestLivePrices(req, responseObserver);
                }
            });
        }
    
        /**
         * Server-streaming call; the Flowable emits each validation status the server sends.
         */
        public Flowable<ProtoValidationStatus> getValidationStatus(Empty request) { 
            return ClientCalls.oneToMany(Single.just(request), new BiConsumer<Empty, StreamObserver<ProtoValidationStatus>>() {
                @Override
                public void accept(Empty req, StreamObserver<ProtoValidationStatus> responseObserver) {
                    asyncStub.validation(req, responseObserver);
                }
            });
        }
    }

    /**
     * One instance is created per registered method. It implements all four gRPC handler
     * interfaces so one class can back any call type, and gRPC picks the invoke overload from the
     * call type given in bindService.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Set once in the constructor and read on every call; methodId selects the switch case in
         * both invoke methods.
         */
        private MarketDealerServiceImplBase serviceImpl;
        private int methodId;

        MethodHandlers(MarketDealerServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        public void invoke(Req request, StreamObserver<Resp> observer) {
            // This overload handles unary and server-streaming calls, where gRPC has already
            // received the single request. f is a raw Function so each case can assign a
            // differently parameterized class, and each cast of request relies on bindService
            // pairing the id with a descriptor of that request type.
            final Function f;
            switch (methodId) {

                case 0:
                    f = new Function<Single<Empty>, Flowable<ProtoRates>>() {
                        @Override
                        public Flowable<ProtoRates> apply(Single<Empty> singleRequest) {
                            return serviceImpl.getRates(singleRequest);
                        }
                    };
                    // rxgrpc's oneToMany gives the request to f wrapped as a Single and streams
                    // the items of the resulting Flowable to observer.
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request, observer, f);
                    return;

                // Ids 3, 5 and 7 have no case here because they are bidi and reach the other
                // invoke instead.
                case 1:
                    f = new Function<Single<Empty>, Flowable<ProtoMarketData.Detail>>() {
                        @Override
                        public Flowable<ProtoMarketData.Detail> apply(Single<Empty> singleRequest) {
                            return serviceImpl.getMarketDetails(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request, observer, f);
                    return;

                case 2:
                    f = new Function<Single<Empty>, Flowable<ProtoValidationStatus>>() {
                        @Override
                        public Flowable<ProtoValidationStatus> apply(Single<Empty> singleRequest) {
                            return serviceImpl.getValidationStatus(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request, observer, f);
                    return;

                case 4:
                    f = new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                        @Override
                        public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreatePositionModel> singleRequest) {
                            return serviceImpl.createPosition(singleRequest);
                        }
                    };
                    // rxgrpc's oneToOne wraps the request as a Single, passes it to f, and sends
                    // the one value of the returned Single as the unary reply.
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreatePositionModel) request, observer, f);
                    return;

                case 6:
                    f = new Function<Single<ProtoCreateOrderModel>, Single<ProtoDealConfirmationResult>>() {
                        @Override
                        public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreateOrderModel> singleRequest) {
                            return serviceImpl.createOrder(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreateOrderModel) request, observer, f);
                    return;

                case 8:
                    f = new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                        @Override
                        public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreatePositionModel> singleRequest) {
                            return serviceImpl.createKnockoutPosition(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreatePositionModel) request, observer, f);
                    return;

                // Id 9 is bound to the Refresh descriptor in bindService and is served by start.
                case 9:
                    f = new Function<Single<Empty>, Single<Empty>>() {
                        @Override
                        public Single<Empty> apply(Single<Empty> singleRequest) {
                            return serviceImpl.start(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((Empty) request, observer, f);
                    return;

                // Id 10 is served by stop.
                case 10:
                    f = new Function<Single<Empty>, Single<Empty>>() {
                        @Override
                        public Single<Empty> apply(Single<Empty> singleRequest) {
                            return serviceImpl.stop(singleRequest);
                        }
                    };
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((Empty) request, observer, f);
                    return;

                default:
                    // Reached only if an id registered as unary or server-streaming has no case
                    // here, or if a bidi id is routed to this overload.
                    throw new AssertionError();
            }
        }
    
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> observer) {
            // This overload handles bidi calls: gRPC calls it once per call, before any client
            // message arrives, and feeds each message into the returned observer.
            final Function f;
            switch(methodId) {

                case 3:
                    f = new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoCreatePositionStreams>>() {
                        @Override
                        public Flowable<ProtoCreatePositionStreams> apply(Flowable<ProtoCreatePositionModel> requests) {
                            return serviceImpl.createPositionStreams(requests);
                        }
                    };
                    // Unlike the other invoke, these cases break instead of returning, so the
                    // single manyToMany call after the switch serves all three.
                    break;

                case 5:
                    f = new Function<Flowable<ProtoCreateOrderModel>, Flowable<ProtoCreateOrderStreams>>() {
                        @Override
                        public Flowable<ProtoCreateOrderStreams> apply(Flowable<ProtoCreateOrderModel> requests) {
                            return serviceImpl.createOrderStreams(requests);
                        }
                    };
                    break;

                case 7:
                    f = new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoKnockoutCreatePositionStreams>>() {
                        @Override
                        public Flowable<ProtoKnockoutCreatePositionStreams> apply(Flowable<ProtoCreatePositionModel> requests) {
                            return serviceImpl.createKnockoutPositionStreams(requests);
                        }
                    };
                    break;
    
                default:
                    throw new AssertionError();
            }
            // rxgrpc's manyToMany exposes the incoming messages to f as a Flowable and sends the
            // items of its result to observer. The returned StreamObserver is where gRPC delivers
            // each client message.
            return com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(observer, f);
        }
    }
}
