/*
 * Adapts the OrderDealerService gRPC calls to RxJava 2 types on both the server and the client
 * side. On the server, bindService registers every call descriptor from OrderDealerServiceGrpc
 * together with a MethodHandlers instance that carries a METHODID constant. The two invoke
 * overloads of MethodHandlers switch on that ID and hand the call to a reactive-grpc ServerCalls
 * helper, which calls the matching method of OrderDealerServiceImplBase with Single or Flowable
 * requests. On the client, RxOrderDealerServiceStub wraps the observer-style
 * OrderDealerServiceStub and turns each call into a Single or Flowable through reactive-grpc
 * ClientCalls. An ID must be registered with the call kind whose invoke overload has a case for
 * it.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;
import com.salesforce.reactivegrpc.common.Function;
import com.salesforce.rxgrpc.stub.ClientCalls;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class RxOrderDealerServiceGrpc {

/**
 * Returns a stub that uses the channel with default call options. The private constructor builds
 * the wrapped observer-style stub at the same moment. Deadlines or other options are added
 * afterwards through the AbstractStub with-methods, which route back through build.
 */
public static RxOrderDealerServiceStub newStub(io.grpc.Channel channel) {
    return new RxOrderDealerServiceStub(channel);
}


/**
 * Base class for server implementations. Every method throws StatusRuntimeException with Status.UNIMPLEMENTED
 * until a subclass overrides it. A subclass only needs to override the calls it serves, and
 * clients of the rest get that status as an error.
 */
public static abstract class OrderDealerServiceImplBase implements io.grpc.BindableService {

/**
 * The request Single carries exactly one Empty, and the returned Flowable may emit any number of
 * details. MethodHandlers routes this through ServerCalls.oneToMany.
 */
public Flowable<ProtoOrderDetails.Otc.Detail> orderDetailsStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Server-streaming call: the client's one Empty arrives as a Single, and the items of the returned
 * Flowable become the ProtoDealAvailabilityStream response messages. It is reached through the
 * one-request invoke under METHODID_DEAL_AVAILABILITY_STREAM.
 */
public Flowable<ProtoDealAvailabilityStream> dealAvailabilityStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Server-streaming call bound to getDeleteOrderStreamsMethod. It is a separate call from closeAll,
 * which is unary and bound to getDeleteOrderExecuteMethod, even though both take an Empty request.
 */
public Flowable<ProtoDeleteOrderStreams> deleteOrderStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Bidirectional call: the Flowable argument emits the ProtoEditOrderModel messages as the client
 * sends them, and the returned Flowable carries the replies, so the two streams need not pair one
 * to one. MethodHandlers reaches this method only through its stream-returning invoke overload.
 */
public Flowable<ProtoEditOrderStreams> editOrderStream(Flowable<ProtoEditOrderModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call: one model in, one confirmation out. MethodHandlers routes it through
 * ServerCalls.oneToOne, the helper used wherever the service returns a Single.
 */
public Single<ProtoDealConfirmationResult> createOrder(Single<ProtoCreateOrderModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Server-streaming call with an Empty request, routed through ServerCalls.oneToMany under
 * METHODID_MARKET_DATA_STREAM.
 */
public Flowable<ProtoMarketData.Detail> marketDataStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Bidirectional call registered on getCreateOrderInputMethod, whereas createOrder takes one model
 * and is registered on getCreateOrderExecuteMethod. The two can therefore be implemented
 * independently.
 */
public Flowable<ProtoCreateOrderStreams> createOrderStream(Flowable<ProtoCreateOrderModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call on getCreatePositionExecuteMethod: one position model in, one confirmation out,
 * routed through oneToOne.
 */
public Single<ProtoDealConfirmationResult> createPosition(Single<ProtoCreatePositionModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call with Empty on both sides, routed through oneToOne under METHODID_KEEP_ALIVE.
 */
public Single<Empty> keepAlive(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call that takes only an Empty yet returns a ProtoDealConfirmationResult. Its Single result
 * is sent back as the single reply.
 */
public Single<ProtoDealConfirmationResult> closeAll(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Server-streaming call with an Empty request; the items of the returned Flowable are the
 * ProtoValidationStatus messages sent to the client.
 */
public Flowable<ProtoValidationStatus> validationStatusStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Bidirectional call that takes the same ProtoCreatePositionModel as createPositionStream but
 * replies with ProtoKnockoutCreatePositionStreams. It is bound on its own descriptor, so
 * overriding one of the two does not serve the other.
 */
public Flowable<ProtoKnockoutCreatePositionStreams> knockoutCreatePositionStream(Flowable<ProtoCreatePositionModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Bidirectional call registered on getCreatePositionInputMethod. The inbound Flowable carries the
 * position models the client streams.
 */
public Flowable<ProtoCreatePositionStreams> createPositionStream(Flowable<ProtoCreatePositionModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Server-streaming call with an Empty request, registered first in bindService under
 * METHODID_RATE_STREAM.
 */
public Flowable<ProtoRates> rateStream(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call on getEditOrderExecuteMethod. It is the one-model counterpart of editOrderStream.
 */
public Single<ProtoDealConfirmationResult> editOrder(Single<ProtoEditOrderModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call on getKnockoutCreatePositionExecuteMethod. It shares its request type with
 * createPosition but is a separate registration.
 */
public Single<ProtoDealConfirmationResult> knockoutCreatePosition(Single<ProtoCreatePositionModel> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Unary call with Empty on both sides, bound to getRequestLivePricesMethod rather than to a
 * descriptor named after this method. The client stub's resetSession sends through
 * delegate.requestLivePrices.
 */
public Single<Empty> resetSession(Single<Empty> request
) {
        throw new StatusRuntimeException(Status.UNIMPLEMENTED);
        }

/**
 * Registers every call on the descriptor that the client stub below sends it on, so keepAlive
 * answers Refresh and closeAll answers DeleteOrderExecute. OrderDealerServiceGrpc has no service
 * descriptor, so the service is named here and gRPC builds it from the methods added.
 */
@java.lang.Override
public final io.grpc.ServerServiceDefinition bindService() {
        // Each addMethod pairs a descriptor with the grpc-java adapter for its call kind.
        // asyncUnaryCall and asyncServerStreamingCall lead into the one-request invoke overload,
        // and asyncBidiStreamingCall leads into the stream-returning one. The type arguments of
        // each MethodHandlers must match the descriptor's messages for the casts in invoke to
        // hold. Seventeen methods are added, one per METHODID constant.
        return io.grpc.ServerServiceDefinition.builder("com.ig.mobile.OrderDealerService")
        .addMethod(OrderDealerServiceGrpc.getRatesMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoRates>(this, METHODID_RATE_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getMarketDataMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoMarketData.Detail>(this, METHODID_MARKET_DATA_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getValidationMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoValidationStatus>(this, METHODID_VALIDATION_STATUS_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getCreatePositionInputMethod(),
        io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreatePositionModel, ProtoCreatePositionStreams>(this, METHODID_CREATE_POSITION_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getCreatePositionExecuteMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, METHODID_CREATE_POSITION)))
        .addMethod(OrderDealerServiceGrpc.getCreateOrderInputMethod(),
        io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreateOrderModel, ProtoCreateOrderStreams>(this, METHODID_CREATE_ORDER_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getCreateOrderExecuteMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreateOrderModel, ProtoDealConfirmationResult>(this, METHODID_CREATE_ORDER)))
        .addMethod(OrderDealerServiceGrpc.getKnockoutCreatePositionInputMethod(),
        io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams>(this, METHODID_KNOCKOUT_CREATE_POSITION_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, METHODID_KNOCKOUT_CREATE_POSITION)))
        .addMethod(OrderDealerServiceGrpc.getRefreshMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<Empty, Empty>(this, METHODID_KEEP_ALIVE)))
        .addMethod(OrderDealerServiceGrpc.getRequestLivePricesMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<Empty, Empty>(this, METHODID_RESET_SESSION)))
        .addMethod(OrderDealerServiceGrpc.getOrderDetailsMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoOrderDetails.Otc.Detail>(this, METHODID_ORDER_DETAILS_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getEditOrderStreamsMethod(),
        io.grpc.stub.ServerCalls.asyncBidiStreamingCall(new MethodHandlers<ProtoEditOrderModel, ProtoEditOrderStreams>(this, METHODID_EDIT_ORDER_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getEditOrderExecuteMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<ProtoEditOrderModel, ProtoDealConfirmationResult>(this, METHODID_EDIT_ORDER)))
        .addMethod(OrderDealerServiceGrpc.getDeleteOrderExecuteMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<Empty, ProtoDealConfirmationResult>(this, METHODID_CLOSE_ALL)))
        .addMethod(OrderDealerServiceGrpc.getDeleteOrderStreamsMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoDeleteOrderStreams>(this, METHODID_DELETE_ORDER_STREAM)))
        .addMethod(OrderDealerServiceGrpc.getDealAvailabilityMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(new MethodHandlers<Empty, ProtoDealAvailabilityStream>(this, METHODID_DEAL_AVAILABILITY_STREAM)))
        .build();
        }
        }

/**
 * Method IDs, passed to MethodHandlers in bindService and used as switch labels in invoke. Nothing
 * indexes by them, so only distinctness matters; two equal values in one switch would fail to
 * compile as duplicate case labels.
 */
private static final int METHODID_RATE_STREAM = 0;
private static final int METHODID_MARKET_DATA_STREAM = 1;
private static final int METHODID_VALIDATION_STATUS_STREAM = 2;
private static final int METHODID_CREATE_POSITION_STREAM = 3;
private static final int METHODID_CREATE_POSITION = 4;
private static final int METHODID_CREATE_ORDER_STREAM = 5;
private static final int METHODID_CREATE_ORDER = 6;
private static final int METHODID_KNOCKOUT_CREATE_POSITION_STREAM = 7;
private static final int METHODID_KNOCKOUT_CREATE_POSITION = 8;
/**
 * Serves the call that bindService registers on getRefreshMethod.
 */
private static final int METHODID_KEEP_ALIVE = 9;
/**
 * Serves the call that bindService registers on getRequestLivePricesMethod.
 */
private static final int METHODID_RESET_SESSION = 10;
private static final int METHODID_ORDER_DETAILS_STREAM = 11;
private static final int METHODID_EDIT_ORDER_STREAM = 12;
private static final int METHODID_EDIT_ORDER = 13;
/**
 * Unary delete call, whereas ID 15 is the server-streaming call on getDeleteOrderStreamsMethod.
 * Both IDs are handled in the one-request invoke.
 */
private static final int METHODID_CLOSE_ALL = 14;
private static final int METHODID_DELETE_ORDER_STREAM = 15;
private static final int METHODID_DEAL_AVAILABILITY_STREAM = 16;

// Routes an incoming server call to the service method selected by methodId.
private static final class MethodHandlers<Req, Resp> implements
        io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
/**
 * The service whose methods receive the calls. bindService passes this, so all seventeen handlers
 * share one service object.
 */
private OrderDealerServiceImplBase service;
/**
 * Selects the switch case in either invoke overload. It is set once, in the constructor.
 */
private int methodId;

/**
 * Created once per addMethod in bindService. The ID is not checked here, so an ID without a
 * matching case surfaces only as an AssertionError when a call arrives.
 */
MethodHandlers(OrderDealerServiceImplBase service, int methodId) {
        this.service = service;
        this.methodId = methodId;
        }

/**
 * grpc-java calls this overload for calls registered through asyncUnaryCall or
 * asyncServerStreamingCall, which is why it serves both UnaryMethod and ServerStreamingMethod. The
 * casts of request to a concrete message class are checked and throw ClassCastException on a
 * mismatched type. The observer casts are unchecked generic casts, hence the suppression.
 */
@SuppressWarnings("unchecked")
@java.lang.Override
public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
        // Handles calls that carry one request message: server-streaming IDs go to
        // ServerCalls.oneToMany, and unary IDs go to ServerCalls.oneToOne.
        switch (methodId) {
        // oneToMany receives the raw Empty and the observer, then calls the Function with the
        // request as a Single. The items of the Flowable returned by orderDetailsStream are
        // written to responseObserver.
        case METHODID_ORDER_DETAILS_STREAM:
        com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
        (Empty) request, (StreamObserver<ProtoOrderDetails.Otc.Detail>) responseObserver,
        new Function<Single<Empty>, Flowable<ProtoOrderDetails.Otc.Detail>>() {
            @Override
            public Flowable<ProtoOrderDetails.Otc.Detail> apply(
                    Single<Empty> request) {
                    return service.orderDetailsStream(request);
                    }
                    });
            // Without this break, control would fall into the next case and start a second
            // oneToMany on the same observer for dealAvailabilityStream.
            break;
            case METHODID_DEAL_AVAILABILITY_STREAM:
            com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
            (Empty) request, (StreamObserver<ProtoDealAvailabilityStream>) responseObserver,
            new Function<Single<Empty>, Flowable<ProtoDealAvailabilityStream>>() {
                @Override
                public Flowable<ProtoDealAvailabilityStream> apply(
                        Single<Empty> request) {
                        return service.dealAvailabilityStream(request);
                        }
                        });
                break;
                case METHODID_DELETE_ORDER_STREAM:
                com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
                (Empty) request, (StreamObserver<ProtoDeleteOrderStreams>) responseObserver,
                new Function<Single<Empty>, Flowable<ProtoDeleteOrderStreams>>() {
                    @Override
                    public Flowable<ProtoDeleteOrderStreams> apply(
                            Single<Empty> request) {
                            return service.deleteOrderStream(request);
                            }
                            });
                    break;
                    // oneToOne passes the received model as a Single to createOrder, and the one
                    // confirmation from the returned Single becomes the response message.
                    case METHODID_CREATE_ORDER:
                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                    (ProtoCreateOrderModel) request, (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
                    new Function<Single<ProtoCreateOrderModel>, Single<ProtoDealConfirmationResult>>() {
                        @Override
                        public Single<ProtoDealConfirmationResult> apply(
                                Single<ProtoCreateOrderModel> request) {
                                return service.createOrder(request);
                                }
                                });
                        break;
                        case METHODID_MARKET_DATA_STREAM:
                        com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
                        (Empty) request, (StreamObserver<ProtoMarketData.Detail>) responseObserver,
                        new Function<Single<Empty>, Flowable<ProtoMarketData.Detail>>() {
                            @Override
                            public Flowable<ProtoMarketData.Detail> apply(
                                    Single<Empty> request) {
                                    return service.marketDataStream(request);
                                    }
                                    });
                            break;
                            // Shares the ProtoCreatePositionModel cast with the knockout case;
                            // only the ID decides whether createPosition or knockoutCreatePosition
                            // runs.
                            case METHODID_CREATE_POSITION:
                            com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                            (ProtoCreatePositionModel) request, (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
                            new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                                @Override
                                public Single<ProtoDealConfirmationResult> apply(
                                        Single<ProtoCreatePositionModel> request) {
                                        return service.createPosition(request);
                                        }
                                        });
                                break;
                                // The reply is an Empty taken from the Single that keepAlive
                                // returns.
                                case METHODID_KEEP_ALIVE:
                                com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                                (Empty) request, (StreamObserver<Empty>) responseObserver,
                                new Function<Single<Empty>, Single<Empty>>() {
                                    @Override
                                    public Single<Empty> apply(
                                            Single<Empty> request) {
                                            return service.keepAlive(request);
                                            }
                                            });
                                    break;
                                    // The request is cast to Empty while the observer expects a
                                    // ProtoDealConfirmationResult, matching MethodHandlers<Empty,
                                    // ProtoDealConfirmationResult> in bindService.
                                    case METHODID_CLOSE_ALL:
                                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                                    (Empty) request, (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
                                    new Function<Single<Empty>, Single<ProtoDealConfirmationResult>>() {
                                        @Override
                                        public Single<ProtoDealConfirmationResult> apply(
                                                Single<Empty> request) {
                                                return service.closeAll(request);
                                                }
                                                });
                                        break;
                                        // Server-streaming case: the service's Flowable of
                                        // ProtoValidationStatus is forwarded to the observer.
                                        case METHODID_VALIDATION_STATUS_STREAM:
                                        com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
                                        (Empty) request, (StreamObserver<ProtoValidationStatus>) responseObserver,
                                        new Function<Single<Empty>, Flowable<ProtoValidationStatus>>() {
                                            @Override
                                            public Flowable<ProtoValidationStatus> apply(
                                                    Single<Empty> request) {
                        return service.validationStatusStream(request);
                                                }
                                                });
                                        break;
                                        // Server-streaming case for ID 0. Each ProtoRates item of
                                        // the service's Flowable becomes a response message.
                                        case METHODID_RATE_STREAM:
                                        com.salesforce.rxgrpc.stub.ServerCalls.oneToMany(
                                        (Empty) request, (StreamObserver<ProtoRates>) responseObserver,
                                        new Function<Single<Empty>, Flowable<ProtoRates>>() {
                                            @Override
                                            public Flowable<ProtoRates> apply(
                                                    Single<Empty> request) {
                                                    return service.rateStream(request);
                                                    }
                                                    });
                                            break;
                                            // Unary case: the edit model goes in as a Single and
                                            // the confirmation comes out of the returned Single.
                                            case METHODID_EDIT_ORDER:
                                            com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                                            (ProtoEditOrderModel) request, (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
                                            new Function<Single<ProtoEditOrderModel>, Single<ProtoDealConfirmationResult>>() {
                                                @Override
                                                public Single<ProtoDealConfirmationResult> apply(
                                                        Single<ProtoEditOrderModel> request) {
                                                        return service.editOrder(request);
                                                        }
                                                        });
                                                break;
                                                // Unary knockout case. It uses the same request cast
                                                // as createPosition but calls
                                                // knockoutCreatePosition.
                                                case METHODID_KNOCKOUT_CREATE_POSITION:
                                                com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                                                (ProtoCreatePositionModel) request, (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
                                                new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                                                    @Override
                                                    public Single<ProtoDealConfirmationResult> apply(
                                                            Single<ProtoCreatePositionModel> request) {
                                                            return service.knockoutCreatePosition(request);
                                                            }
                                                            });
                                                    break;
                                                    // Unary case with Empty on both sides, routed to
                                                    // resetSession.
                                                    case METHODID_RESET_SESSION:
                                                    com.salesforce.rxgrpc.stub.ServerCalls.oneToOne(
                                                    (Empty) request, (StreamObserver<Empty>) responseObserver,
                                                    new Function<Single<Empty>, Single<Empty>>() {
                                                        @Override
                                                        public Single<Empty> apply(
                                                                Single<Empty> request) {
                                                                return service.resetSession(request);
                                                                }
                                                                });
                                                        break;
                                                        // Reached when an ID is registered through
                                                        // asyncUnaryCall or asyncServerStreamingCall but has
                                                        // no case above. For example,
                                                        // METHODID_EDIT_ORDER_STREAM (12) bound as unary
                                                        // would end here.
                                                        default:
                                                        throw new AssertionError();
                                                        }
                                                        }

/**
 * grpc-java calls this overload for calls registered through asyncBidiStreamingCall and uses the
 * observer it returns to deliver inbound messages. manyToMany builds that observer, exposes the
 * inbound messages as the Flowable passed to the service, and writes the service's returned
 * Flowable to responseObserver.
 */
@SuppressWarnings("unchecked")
@java.lang.Override
public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
        switch (methodId) {
        // Each case returns, so no break is needed. The cast back to StreamObserver<Req> is
        // unchecked and holds because bindService pairs this ID with ProtoEditOrderModel requests.
        case METHODID_EDIT_ORDER_STREAM:
        return (io.grpc.stub.StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
        (io.grpc.stub.StreamObserver<ProtoEditOrderStreams>) responseObserver,
        new Function<Flowable<ProtoEditOrderModel>, Flowable<ProtoEditOrderStreams>>() {
            @Override
            public Flowable<ProtoEditOrderStreams> apply(
                    Flowable<ProtoEditOrderModel> request) {
                    return service.editOrderStream(request);
                    }
                    });
            // Bidirectional create-order case; the inbound observer built by manyToMany feeds
            // createOrderStream's Flowable argument.
            case METHODID_CREATE_ORDER_STREAM:
            return (io.grpc.stub.StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
            (io.grpc.stub.StreamObserver<ProtoCreateOrderStreams>) responseObserver,
            new Function<Flowable<ProtoCreateOrderModel>, Flowable<ProtoCreateOrderStreams>>() {
                @Override
                public Flowable<ProtoCreateOrderStreams> apply(
                        Flowable<ProtoCreateOrderModel> request) {
                        return service.createOrderStream(request);
                        }
                        });
                // Bidirectional knockout case. It takes ProtoCreatePositionModel requests like the
                // next case but replies with ProtoKnockoutCreatePositionStreams.
                case METHODID_KNOCKOUT_CREATE_POSITION_STREAM:
                return (io.grpc.stub.StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
                (io.grpc.stub.StreamObserver<ProtoKnockoutCreatePositionStreams>) responseObserver,
                new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoKnockoutCreatePositionStreams>>() {
                    @Override
                    public Flowable<ProtoKnockoutCreatePositionStreams> apply(
                            Flowable<ProtoCreatePositionModel> request) {
                            return service.knockoutCreatePositionStream(request);
                            }
                            });
                // Bidirectional create-position case. Its request type matches the knockout case,
                // but the response type differs.
                case METHODID_CREATE_POSITION_STREAM:
                return (io.grpc.stub.StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
                (io.grpc.stub.StreamObserver<ProtoCreatePositionStreams>) responseObserver,
                new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoCreatePositionStreams>>() {
                    @Override
                    public Flowable<ProtoCreatePositionStreams> apply(
                            Flowable<ProtoCreatePositionModel> request) {
                            return service.createPositionStream(request);
                            }
                            });
                        // Reached when a bidirectional registration uses an ID handled only in the
                        // one-request overload. For example, METHODID_CREATE_ORDER (6) passed to
                        // asyncBidiStreamingCall would end here.
                        default:
                        throw new AssertionError();
                        }
                        }
                        }
/**
 * Client stub: each method adapts one Rx-style call to an observer-style call on delegate through
 * reactive-grpc ClientCalls. One-request methods take a plain message and wrap it with
 * Single.just, while streaming-input methods take a Flowable. The Rx method names differ from
 * several delegate names, for example keepAlive sends through refresh and closeAll through
 * deleteOrderExecute.
 */
public static final class RxOrderDealerServiceStub extends io.grpc.stub.AbstractStub<RxOrderDealerServiceStub> {
            /**
             * The observer-style stub that starts the calls. The calls use the delegate's own
             * channel and call options, so those options must mirror this stub's.
             */
            OrderDealerServiceGrpc.OrderDealerServiceStub delegate;
                   /**
                    * Builds the delegate with default options on the same channel as this stub.
                    */
                   private RxOrderDealerServiceStub(io.grpc.Channel channel) {
            super(channel);
            delegate = OrderDealerServiceGrpc.newStub(channel);
            }

                    /**
                     * Rebuilds the delegate with the given options so they reach the calls. For
                     * example, withDeadlineAfter on this stub leads AbstractStub to call build
                     * with options that carry the deadline, which ends here, and the new
                     * delegate's calls then carry that deadline.
                     */
                    private RxOrderDealerServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
            delegate = OrderDealerServiceGrpc.newStub(channel).build(channel, callOptions);
            }

            /**
             * AbstractStub's with-methods call this with updated options. Returning a new Rx stub
             * rather than changing this one lets the new stub get its own delegate built with
             * those options.
             */
            @java.lang.Override
            protected RxOrderDealerServiceStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new RxOrderDealerServiceStub(channel, callOptions);
            }

                    /**
                     * In RxJava 2, Single.just throws NullPointerException on a null request
                     * before any call starts. oneToMany gives the request and a response observer
                     * to the BiConsumer, which starts delegate.dealAvailability, and the messages
                     * arriving on that observer are emitted by the returned Flowable.
                     */
                    public Flowable<ProtoDealAvailabilityStream> dealAvailabilityStream(final Empty request){
            return ClientCalls.oneToMany(Single.just(request),
            new BiConsumer<Empty, StreamObserver<ProtoDealAvailabilityStream>>() {
                @Override
                public void accept(Empty request, StreamObserver<ProtoDealAvailabilityStream> responseObserver) {
                        delegate.dealAvailability(request, responseObserver);
                        }
                        });
                }
                        /**
                         * manyToMany calls the Function with the observer that receives the
                         * replies. delegate.createOrderInput starts the call and returns the
                         * observer that the helper writes the items of the request Flowable to.
                         */
                        public Flowable<ProtoCreateOrderStreams> createOrderStream(final Flowable<ProtoCreateOrderModel> request){
                return ClientCalls.manyToMany(request,
                new Function<StreamObserver<ProtoCreateOrderStreams>, StreamObserver<ProtoCreateOrderModel>>() {
                    @Override
                    public StreamObserver<ProtoCreateOrderModel> apply(StreamObserver<ProtoCreateOrderStreams> responseObserver) {
                            return delegate.createOrderInput(responseObserver);
                            }
                            });
                    }
                            /**
                             * Sends one model through delegate.createOrderExecute and returns its
                             * confirmation as a Single. createOrderStream is the streaming
                             * counterpart on createOrderInput.
                             */
                            public Single<ProtoDealConfirmationResult> createOrder(final ProtoCreateOrderModel request){
                    return ClientCalls.oneToOne(Single.just(request),
                    new BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>>() {
                        @Override
                        public void accept(ProtoCreateOrderModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                                delegate.createOrderExecute(request, responseObserver);
                                }
                                });
                        }
                                /**
                                 * Unary position call through delegate.createPositionExecute. A
                                 * null model fails in Single.just like the other one-request
                                 * methods.
                                 */
                                public Single<ProtoDealConfirmationResult> createPosition(final ProtoCreatePositionModel request){
                        return ClientCalls.oneToOne(Single.just(request),
                        new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
                            @Override
                            public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                                    delegate.createPositionExecute(request, responseObserver);
                                    }
                                    });
                            }
                                    /**
                                     * Unary edit through delegate.editOrderExecute, returning the
                                     * single confirmation.
                                     */
                                    public Single<ProtoDealConfirmationResult> editOrder(final ProtoEditOrderModel request){
                            return ClientCalls.oneToOne(Single.just(request),
                            new BiConsumer<ProtoEditOrderModel, StreamObserver<ProtoDealConfirmationResult>>() {
                                @Override
                                public void accept(ProtoEditOrderModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                                        delegate.editOrderExecute(request, responseObserver);
                                        }
                                        });
                                }
                                        /**
                                         * Streams position models through the request observer
                                         * that delegate.createPositionInput returns. The replies
                                         * arrive on the observer manyToMany supplies and are
                                         * emitted by the returned Flowable.
                                         */
                                        public Flowable<ProtoCreatePositionStreams> createPositionStream(final Flowable<ProtoCreatePositionModel> request){
                                return ClientCalls.manyToMany(request,
                                new Function<StreamObserver<ProtoCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
                                    @Override
                                    public StreamObserver<ProtoCreatePositionModel> apply(StreamObserver<ProtoCreatePositionStreams> responseObserver) {
                                            return delegate.createPositionInput(responseObserver);
                                            }
                                            });
                                    }
                                            /**
                                             * Sends an Empty through delegate.deleteOrderExecute
                                             * and returns the confirmation as a Single.
                                             */
                                            public Single<ProtoDealConfirmationResult> closeAll(final Empty request){
                                    return ClientCalls.oneToOne(Single.just(request),
                                    new BiConsumer<Empty, StreamObserver<ProtoDealConfirmationResult>>() {
                                        @Override
                                        public void accept(Empty request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                                                delegate.deleteOrderExecute(request, responseObserver);
                                                }
                                                });
                                        }
                                                /**
                                                 * Unary knockout call through
                                                 * delegate.knockoutCreatePositionExecute. It takes
                                                 * the same model type as createPosition but uses a
                                                 * different delegate method.
                                                 */
                                                public Single<ProtoDealConfirmationResult> knockoutCreatePosition(final ProtoCreatePositionModel request){
                                        return ClientCalls.oneToOne(Single.just(request),
                                        new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
                                            @Override
                                            public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
                                                    delegate.knockoutCreatePositionExecute(request, responseObserver);
                                                    }
                                                    });
                                            }
                                                    /**
                                                     * Server-streaming call through
                                                     * delegate.deleteOrderStreams. It is distinct from
                                                     * closeAll although both send an Empty.
                                                     */
                                                    public Flowable<ProtoDeleteOrderStreams> deleteOrderStream(final Empty request){
                                            return ClientCalls.oneToMany(Single.just(request),
                                            new BiConsumer<Empty, StreamObserver<ProtoDeleteOrderStreams>>() {
                                                @Override
                                                public void accept(Empty request, StreamObserver<ProtoDeleteOrderStreams> responseObserver) {
                                                        delegate.deleteOrderStreams(request, responseObserver);
                                                        }
                                                        });
                                                }
                                                        /**
                                                         * Bidirectional edit call. delegate.editOrderStreams
                                                         * returns the observer that receives the models from
                                                         * the request Flowable.
                                                         */
                                                        public Flowable<ProtoEditOrderStreams> editOrderStream(final Flowable<ProtoEditOrderModel> request){
                                                return ClientCalls.manyToMany(request,
                                                new Function<StreamObserver<ProtoEditOrderStreams>, StreamObserver<ProtoEditOrderModel>>() {
                                                    @Override
                                                    public StreamObserver<ProtoEditOrderModel> apply(StreamObserver<ProtoEditOrderStreams> responseObserver) {
                                                            return delegate.editOrderStreams(responseObserver);
                                                            }
                                                            });
                                                    }
                                                            /**
                                                             * Server-streaming call through delegate.marketData;
                                                             * each reply is a ProtoMarketData.Detail emitted by
                                                             * the Flowable.
                                                             */
                                                            public Flowable<ProtoMarketData.Detail> marketDataStream(final Empty request){
                                                    return ClientCalls.oneToMany(Single.just(request),
                                                    new BiConsumer<Empty, StreamObserver<ProtoMarketData.Detail>>() {
                                                        @Override
                                                        public void accept(Empty request, StreamObserver<ProtoMarketData.Detail> responseObserver) {
                                                                delegate.marketData(request, responseObserver);
                                                                }
                                                                });
                                                        }
                                                                /**
                                                                 * Bidirectional knockout call through
                                                                 * delegate.knockoutCreatePositionInput, sending
                                                                 * ProtoCreatePositionModel items and receiving
                                                                 * ProtoKnockoutCreatePositionStreams.
                                                                 */
                                                                public Flowable<ProtoKnockoutCreatePositionStreams> knockoutCreatePositionStream(final Flowable<ProtoCreatePositionModel> request){
                                                        return ClientCalls.manyToMany(request,
                                                        new Function<StreamObserver<ProtoKnockoutCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
                                                            @Override
                                                            public StreamObserver<ProtoCreatePositionModel> apply(StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
                                                                    return delegate.knockoutCreatePositionInput(responseObserver);
                                                                    }
                                                                    });
                                                            }
                                                                    /**
                                                                     * Server-streaming call through
                                                                     * delegate.orderDetails, producing
                                                                     * ProtoOrderDetails.Otc.Detail items.
                                                                     */
                                                                    public Flowable<ProtoOrderDetails.Otc.Detail> orderDetailsStream(final Empty request){
                                                            return ClientCalls.oneToMany(Single.just(request),
                                                            new BiConsumer<Empty, StreamObserver<ProtoOrderDetails.Otc.Detail>>() {
                                                                @Override
                                                                public void accept(Empty request, StreamObserver<ProtoOrderDetails.Otc.Detail> responseObserver) {
                                                                        delegate.orderDetails(request, responseObserver);
                                                                        }
                                                                        });
                                                                }
                                                                        /**
                                                                         * Server-streaming call through delegate.rates,
                                                                         * producing ProtoRates items.
                                                                         */
                                                                        public Flowable<ProtoRates> rateStream(final Empty request){
                                                                return ClientCalls.oneToMany(Single.just(request),
                                                                new BiConsumer<Empty, StreamObserver<ProtoRates>>() {
                                                                    @Override
                                                                    public void accept(Empty request, StreamObserver<ProtoRates> responseObserver) {
                                                                            delegate.rates(request, responseObserver);
                                                                            }
                                                                            });
                                                                    }
                                                                            /**
                                                                             * Unary call with Empty on both sides through
                                                                             * delegate.refresh. The Single emits the Empty
                                                                             * reply.
                                                                             */
                                                                            public Single<Empty> keepAlive(final Empty request){
                                                                    return ClientCalls.oneToOne(Single.just(request),
                                                                    new BiConsumer<Empty, StreamObserver<Empty>>() {
                                                                        @Override
                                                                        public void accept(Empty request, StreamObserver<Empty> responseObserver) {
                                                                                delegate.refresh(request, responseObserver);
                                                                                }
                                                                                });
                                                                        }
                                                                                /**
                                                                                 * Sends through delegate.requestLivePrices. The
                                                                                 * server side handles this descriptor with
                                                                                 * resetSession.
                                                                                 */
                                                                                public Single<Empty> resetSession(final Empty request){
                                                                        return ClientCalls.oneToOne(Single.just(request),
                                                                        new BiConsumer<Empty, StreamObserver<Empty>>() {
                                                                            @Override
                                                                            public void accept(Empty request, StreamObserver<Empty> responseObserver) {
                                                                                    delegate.requestLivePrices(request, responseObserver);
                                                                                    }
                                                                                    });
                                                                            }
                                                                                    /**
                                                                                     * Server-streaming call through delegate.validation,
                                                                                     * producing ProtoValidationStatus items.
                                                                                     */
                                                                                    public Flowable<ProtoValidationStatus> validationStatusStream(final Empty request){
                                                                            return ClientCalls.oneToMany(Single.just(request),
                                                                            new BiConsumer<Empty, StreamObserver<ProtoValidationStatus>>() {
                                                                                @Override
                                                                                public void accept(Empty request, StreamObserver<ProtoValidationStatus> responseObserver) {
                                                                                        delegate.validation(request, responseObserver);
                                                                                        }
                                                                                        });
                                                                                }
                                                                                        }

}
