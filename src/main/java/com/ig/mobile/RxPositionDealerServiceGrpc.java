/*
 * Bridges RxJava types and the callback-style gRPC API for the position dealer service, on both
 * the client and the server side. On the client side, RxPositionDealerServiceStub wraps a
 * PositionDealerServiceGrpc stub held in delegate, and turns each call into a Single or Flowable
 * through ClientCalls, handing it a callback that starts the matching delegate call. On the server
 * side, a subclass of PositionDealerServiceImplBase overrides the Rx methods it serves, and
 * bindService registers one PositionDealerMethodHandlers per method, tagged with a METHODID
 * constant. When a call arrives, that handler switches on its id and passes the request to the
 * overridden method through the rxgrpc ServerCalls helpers.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;
import com.salesforce.reactivegrpc.common.Function;
import com.salesforce.rxgrpc.stub.ClientCalls;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Has no state of its own; it only groups the client stub, the server base class, the method ids
 * and the dispatcher that ties them together.
 */
public final class RxPositionDealerServiceGrpc {

  /**
   * Gives a stub with default call options; the constructors are private, so this is the only way
   * in, and later copies with other options come through build.
   */
  public static RxPositionDealerServiceStub newStub(Channel channel) {
    return new RxPositionDealerServiceStub(channel);
  }

  /**
   * A subclass overrides only the calls it serves. Each default below throws
   * StatusRuntimeException with status UNIMPLEMENTED as soon as a call is dispatched to it, so a
   * method left alone fails every call routed to it.
   */
  public static abstract class PositionDealerServiceImplBase implements BindableService {

    /**
     * Methods taking Single<Empty> and returning Flowable serve server-streaming calls, methods
     * taking a Flowable serve bidirectional streams, and methods taking and returning Single serve
     * unary calls. bindService registers each one under the matching shape.
     */
    public Flowable<ProtoDealAvailabilityStream> streamDealAvailability(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoClosePositionStreams> closePositionStream(Flowable<ProtoClosePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoDealConfirmationResult> closePosition(Single<ProtoClosePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoCreateOrderStreams> createOrderStream(Flowable<ProtoCreateOrderModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoDealConfirmationResult> createOrder(Single<ProtoCreateOrderModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoMarketData.Detail> getMarketData(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoCreatePositionStreams> createPositionStream(Flowable<ProtoCreatePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoDealConfirmationResult> createPosition(Single<ProtoCreatePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoEditPositionStreams> editPositionStream(Flowable<ProtoEditPositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoKnockoutCreatePositionStreams> knockoutCreatePositionStream(Flowable<ProtoCreatePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoDealConfirmationResult> editPosition(Single<ProtoEditPositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoDealConfirmationResult> createPositionDirect(Single<ProtoCreatePositionModel> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<ProtoKnockoutData> getKnockoutData(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoPositionDetails.Otc.Detail> getPositionDetails(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoRates> getRates(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Single<Empty> keepAlive(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    /**
     * Dispatched for the method from getRequestLivePricesMethod, because bindService binds that
     * descriptor to METHODID_CLOSE_SESSION. The client's closeSession sends that same method, so
     * the two ends stay paired.
     */
    public Single<Empty> closeSession(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    public Flowable<ProtoValidationStatus> getValidationStatus(Single<Empty> request) {
      throw new StatusRuntimeException(Status.UNIMPLEMENTED);
    }

    /**
     * Registers every call on the descriptor that the client stub sends it on, so keepAlive
     * answers Refresh, createPositionDirect answers KnockoutCreatePositionExecute and
     * getKnockoutData answers KnockoutLevels. PositionDealerServiceGrpc has no service descriptor,
     * so the service is named here and gRPC builds it from the methods added.
     */
    @java.lang.Override
    public final io.grpc.ServerServiceDefinition bindService() {
      // The generic types given to each handler are checked against its descriptor at compile
      // time, but the id is not. An id whose case casts to other message types fails with
      // ClassCastException only when a call arrives. An id with no case in the invoke that matches
      // the chosen ServerCalls shape ends in AssertionError.
      return io.grpc.ServerServiceDefinition.builder("com.ig.mobile.PositionDealerService")
          .addMethod(PositionDealerServiceGrpc.getRatesMethod(),
              ServerCalls.asyncServerStreamingCall(new PositionDealerMethodHandlers<Empty, ProtoRates>(this, METHODID_GET_RATES)))
          .addMethod(PositionDealerServiceGrpc.getMarketDataMethod(),
              ServerCalls.asyncServerStreamingCall(new PositionDealerMethodHandlers<Empty, ProtoMarketData.Detail>(this, METHODID_GET_MARKET_DATA)))
          .addMethod(PositionDealerServiceGrpc.getValidationMethod(),
              ServerCalls.asyncServerStreamingCall(new PositionDealerMethodHandlers<Empty, ProtoValidationStatus>(this, METHODID_GET_VALIDATION_STATUS)))
          .addMethod(PositionDealerServiceGrpc.getCreatePositionInputMethod(),
              ServerCalls.asyncBidiStreamingCall(new PositionDealerMethodHandlers<ProtoCreatePositionModel, ProtoCreatePositionStreams>(this, METHODID_CREATE_POSITION_STREAM)))
          .addMethod(PositionDealerServiceGrpc.getCreatePositionExecuteMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, METHODID_CREATE_POSITION)))
          .addMethod(PositionDealerServiceGrpc.getCreateOrderInputMethod(),
              ServerCalls.asyncBidiStreamingCall(new PositionDealerMethodHandlers<ProtoCreateOrderModel, ProtoCreateOrderStreams>(this, METHODID_CREATE_ORDER_STREAM)))
          .addMethod(PositionDealerServiceGrpc.getCreateOrderExecuteMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<ProtoCreateOrderModel, ProtoDealConfirmationResult>(this, METHODID_CREATE_ORDER)))
          .addMethod(PositionDealerServiceGrpc.getKnockoutCreatePositionInputMethod(),
              ServerCalls.asyncBidiStreamingCall(new PositionDealerMethodHandlers<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams>(this, METHODID_KNOCKOUT_CREATE_POSITION_STREAM)))
          .addMethod(PositionDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<ProtoCreatePositionModel, ProtoDealConfirmationResult>(this, METHODID_CREATE_POSITION_DIRECT)))
          .addMethod(PositionDealerServiceGrpc.getRefreshMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<Empty, Empty>(this, METHODID_KEEP_ALIVE)))
          .addMethod(PositionDealerServiceGrpc.getRequestLivePricesMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<Empty, Empty>(this, METHODID_CLOSE_SESSION)))
          .addMethod(PositionDealerServiceGrpc.getPositionDetailsMethod(),
              ServerCalls.asyncServerStreamingCall(new PositionDealerMethodHandlers<Empty, ProtoPositionDetails.Otc.Detail>(this, METHODID_GET_POSITION_DETAILS)))
          .addMethod(PositionDealerServiceGrpc.getClosePositionInputMethod(),
              ServerCalls.asyncBidiStreamingCall(new PositionDealerMethodHandlers<ProtoClosePositionModel, ProtoClosePositionStreams>(this, METHODID_CLOSE_POSITION_STREAM)))
          .addMethod(PositionDealerServiceGrpc.getClosePositionExecuteMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<ProtoClosePositionModel, ProtoDealConfirmationResult>(this, METHODID_CLOSE_POSITION)))
          .addMethod(PositionDealerServiceGrpc.getEditPositionInputMethod(),
              ServerCalls.asyncBidiStreamingCall(new PositionDealerMethodHandlers<ProtoEditPositionModel, ProtoEditPositionStreams>(this, METHODID_EDIT_POSITION_STREAM)))
          .addMethod(PositionDealerServiceGrpc.getEditPositionExecuteMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<ProtoEditPositionModel, ProtoDealConfirmationResult>(this, METHODID_EDIT_POSITION)))
          .addMethod(PositionDealerServiceGrpc.getKnockoutLevelsMethod(),
              ServerCalls.asyncUnaryCall(new PositionDealerMethodHandlers<Empty, ProtoKnockoutData>(this, METHODID_GET_KNOCKOUT_DATA)))
          .addMethod(PositionDealerServiceGrpc.getDealAvailabilityMethod(),
              ServerCalls.asyncServerStreamingCall(new PositionDealerMethodHandlers<Empty, ProtoDealAvailabilityStream>(this, METHODID_STREAM_DEAL_AVAILABILITY)))
          .build();
    }
  }

  /**
   * Client stub. No call is sent until the callback given to ClientCalls starts the matching
   * method on delegate. AbstractStub supplies the option-changing copies, which all pass through
   * build.
   */
  public static final class RxPositionDealerServiceStub extends AbstractStub<RxPositionDealerServiceStub> {

    /**
     * Callback-style stub that carries every call. It is package-visible so the Position*Caller
     * classes can start calls on it directly, without the Rx wrapping.
     */
    PositionDealerServiceGrpc.PositionDealerServiceStub delegate;

    private RxPositionDealerServiceStub(Channel channel) {
      super(channel);
      // Here delegate gets default call options; only the two-argument constructor passes options
      // through.
      delegate = PositionDealerServiceGrpc.newStub(channel);
    }

    private RxPositionDealerServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
      // Builds delegate with the same channel and options as this stub, so deadlines or other
      // settings applied through AbstractStub also reach the calls delegate actually sends.
      delegate = PositionDealerServiceGrpc.newStub(channel).build(channel, callOptions);
    }

    /**
     * Called by AbstractStub each time a copy with changed call options is made. The new stub
     * builds a fresh delegate carrying those options.
     */
    @Override
    protected RxPositionDealerServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new RxPositionDealerServiceStub(channel, callOptions);
    }

    /**
     * Unary and server-streaming methods wrap the one request in Single.just and pass a
     * BiConsumer. ClientCalls calls it with a response observer, and the BiConsumer starts the
     * delegate call. oneToMany exposes the replies as a Flowable.
     */
    public Flowable<ProtoDealAvailabilityStream> streamDealAvailability(Empty request) {
      return ClientCalls.oneToMany(Single.just(request),
          new BiConsumer<Empty, StreamObserver<ProtoDealAvailabilityStream>>() {
            @Override
            public void accept(Empty request, StreamObserver<ProtoDealAvailabilityStream> responseObserver) {
              delegate
              .dealAvailability(request, responseObserver);
            }
          });
    }

    /**
     * Bidirectional methods pass a Function instead. Given the response observer, the delegate
     * opens the stream and returns a request observer, and ClientCalls feeds that observer with
     * the items of the request Flowable.
     */
    public Flowable<ProtoClosePositionStreams> closePositionStream(Flowable<ProtoClosePositionModel> request) {
      return ClientCalls.manyToMany(request,
          new Function<StreamObserver<ProtoClosePositionStreams>, StreamObserver<ProtoClosePositionModel>>() {
            @java.lang.Override
            public StreamObserver<ProtoClosePositionModel> apply(
                StreamObserver<ProtoClosePositionStreams> responseObserver) {
              return delegate.closePositionInput(responseObserver);
            }
          });
    }

    /**
     * oneToOne turns the single reply into the value of the returned Single, and a failed call
     * into its error.
     */
    public Single<ProtoDealConfirmationResult> closePosition(ProtoClosePositionModel request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<ProtoClosePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
            @Override
            public void accept(ProtoClosePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
              delegate
              .closePositionExecute(request, responseObserver);
            }
          });
    }

    public Single<ProtoDealConfirmationResult> createOrder(ProtoCreateOrderModel request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>>() {
            @Override
            public void accept(ProtoCreateOrderModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
              delegate
              .createOrderExecute(request, responseObserver);
            }
          });
    }

    /**
     * Uses createPositionExecute. createPositionDirect sends the same model type on a different
     * delegate call.
     */
    public Single<ProtoDealConfirmationResult> createPosition(ProtoCreatePositionModel request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
            @Override
            public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
              delegate
              .createPositionExecute(request, responseObserver);
            }
          });
    }

    public Single<ProtoDealConfirmationResult> editPosition(ProtoEditPositionModel request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<ProtoEditPositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
            @Override
            public void accept(ProtoEditPositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
              delegate
              .editPositionExecute(request, responseObserver);
            }
          });
    }

    public Flowable<ProtoMarketData.Detail> getMarketData(Empty request) {
      return ClientCalls.oneToMany(Single.just(request),
          new BiConsumer<Empty, StreamObserver<ProtoMarketData.Detail>>() {
            @Override
            public void accept(Empty request, StreamObserver<ProtoMarketData.Detail> responseObserver) {
              delegate
              .marketData(request, responseObserver);
            }
          });
    }

    public Flowable<ProtoCreateOrderStreams> createOrderStream(Flowable<ProtoCreateOrderModel> request) {
      return ClientCalls.manyToMany(request,
          new Function<StreamObserver<ProtoCreateOrderStreams>, StreamObserver<ProtoCreateOrderModel>>() {
            @java.lang.Override
            public StreamObserver<ProtoCreateOrderModel> apply(
                StreamObserver<ProtoCreateOrderStreams> responseObserver) {
              return delegate.createOrderInput(responseObserver);
            }
          });
    }

    /**
     * Sends on knockoutCreatePositionExecute, not createPositionExecute.
     * PositionCreatePositionDirectCaller starts this same delegate call without the Single around
     * it.
     */
    public Single<ProtoDealConfirmationResult> createPositionDirect(ProtoCreatePositionModel request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>() {
            @Override
            public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
              delegate
              .knockoutCreatePositionExecute(request, responseObserver);
            }
          });
    }

    public Flowable<ProtoPositionDetails.Otc.Detail> getPositionDetails(Empty request) {
      return ClientCalls.oneToMany(Single.just(request),
          new BiConsumer<Empty, StreamObserver<ProtoPositionDetails.Otc.Detail>>() {
            @Override
            public void accept(Empty request, StreamObserver<ProtoPositionDetails.Otc.Detail> responseObserver) {
              delegate
              .positionDetails(request, responseObserver);
            }
          });
    }

    public Flowable<ProtoCreatePositionStreams> createPositionStream(Flowable<ProtoCreatePositionModel> request) {
      return ClientCalls.manyToMany(request,
          new Function<StreamObserver<ProtoCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
            @java.lang.Override
            public StreamObserver<ProtoCreatePositionModel> apply(
                StreamObserver<ProtoCreatePositionStreams> responseObserver) {
              return delegate.createPositionInput(responseObserver);
            }
          });
    }

    public Flowable<ProtoRates> getRates(Empty request) {
      return ClientCalls.oneToMany(Single.just(request),
          new BiConsumer<Empty, StreamObserver<ProtoRates>>() {
            @Override
            public void accept(Empty request, StreamObserver<ProtoRates> responseObserver) {
              delegate
              .rates(request, responseObserver);
            }
          });
    }

    public Flowable<ProtoEditPositionStreams> editPositionStream(Flowable<ProtoEditPositionModel> request) {
      return ClientCalls.manyToMany(request,
          new Function<StreamObserver<ProtoEditPositionStreams>, StreamObserver<ProtoEditPositionModel>>() {
            @java.lang.Override
            public StreamObserver<ProtoEditPositionModel> apply(
                StreamObserver<ProtoEditPositionStreams> responseObserver) {
              return delegate.editPositionInput(responseObserver);
            }
          });
    }

    /**
     * Takes the same request type as createPositionStream, but opens knockoutCreatePositionInput
     * and yields ProtoKnockoutCreatePositionStreams items.
     */
    public Flowable<ProtoKnockoutCreatePositionStreams> knockoutCreatePositionStream(Flowable<ProtoCreatePositionModel> request) {
      return ClientCalls.manyToMany(request,
          new Function<StreamObserver<ProtoKnockoutCreatePositionStreams>, StreamObserver<ProtoCreatePositionModel>>() {
            @java.lang.Override
            public StreamObserver<ProtoCreatePositionModel> apply(
                StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
              return delegate.knockoutCreatePositionInput(responseObserver);
            }
          });
    }

    /**
     * Goes out as the delegate's refresh call with an Empty request. On the server side, refresh
     * is bound back to keepAlive.
     */
    public Single<Empty> keepAlive(Empty request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<Empty, StreamObserver<Empty>>() {
            @Override
            public void accept(Empty request, StreamObserver<Empty> responseObserver) {
              delegate
              .refresh(request, responseObserver);
            }
          });
    }

    /**
     * Goes out as requestLivePrices on the delegate, so both the client method name and the server
     * method it reaches are closeSession, while the delegate call in between is named otherwise.
     */
    public Single<Empty> closeSession(Empty request) {
      return ClientCalls.oneToOne(Single.just(request),
          new BiConsumer<Empty, StreamObserver<Empty>>() {
            @Override
            public void accept(Empty request, StreamObserver<Empty> responseObserver) {
              delegate
              .requestLivePrices(request, responseObserver);
            }
          });
    }

    /**
     * Starts the delegate's validation call, as PositionValidationStatusCaller does. Here the
     * statuses come back as a Flowable.
     */
    public Flowable<ProtoValidationStatus> getValidationStatus(Empty request) {
      return ClientCalls.oneToMany(Single.just(request),
          new BiConsumer<Empty, StreamObserver<ProtoValidationStatus>>() {
            @Override
            public void accept(Empty request, StreamObserver<ProtoValidationStatus> responseObserver) {
              delegate
              .validation(request, responseObserver);
            }
          });
    }
  }

  /**
   * Each id picks a switch case in PositionDealerMethodHandlers, and all ids must be distinct. Ids
   * 3, 5, 7, 12 and 14 are the bidirectional streams and are handled by the one-argument invoke.
   * The other thirteen go through the two-argument invoke.
   */
  private static final int METHODID_GET_RATES = 0;
  private static final int METHODID_GET_MARKET_DATA = 1;
  private static final int METHODID_GET_VALIDATION_STATUS = 2;
  private static final int METHODID_CREATE_POSITION_STREAM = 3;
  private static final int METHODID_CREATE_POSITION = 4;
  private static final int METHODID_CREATE_ORDER_STREAM = 5;
  private static final int METHODID_CREATE_ORDER = 6;
  private static final int METHODID_KNOCKOUT_CREATE_POSITION_STREAM = 7;
  private static final int METHODID_CREATE_POSITION_DIRECT = 8;
  private static final int METHODID_KEEP_ALIVE = 9;
  private static final int METHODID_CLOSE_SESSION = 10;
  private static final int METHODID_GET_POSITION_DETAILS = 11;
  private static final int METHODID_CLOSE_POSITION_STREAM = 12;
  private static final int METHODID_CLOSE_POSITION = 13;
  private static final int METHODID_EDIT_POSITION_STREAM = 14;
  private static final int METHODID_EDIT_POSITION = 15;
  private static final int METHODID_GET_KNOCKOUT_DATA = 16;
  private static final int METHODID_STREAM_DEAL_AVAILABILITY = 17;

  /**
   * Implements all four ServerCalls handler interfaces so one class can back every method.
   * ClientStreamingMethod and BidiStreamingMethod share the one-argument invoke signature, so a
   * single method covers both. bindService registers no client-streaming calls.
   */
  private static final class PositionDealerMethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Both fields are set once in the constructor. bindService creates a separate handler, with
     * its own id, for each method it adds.
     */
    private PositionDealerServiceImplBase serviceImpl;
    private int methodId;

    PositionDealerMethodHandlers(PositionDealerServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Serves unary and server-streaming calls. The matching case casts the request and observer to
     * that method's types, and the rxgrpc ServerCalls helper gives the overridden method the
     * request as a Single. It then sends back the Single or Flowable that method returns.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a call registered under getRatesMethod has methodId 0. It matches
      // METHODID_GET_RATES, its Empty request reaches serviceImpl.getRates as a Single, and each
      // ProtoRates item of the returned Flowable is streamed to the client.
      switch (methodId) {
        case METHODID_GET_RATES:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request,
              (StreamObserver<ProtoRates>) responseObserver,
              new Function<Single<Empty>, Flowable<ProtoRates>>() {
                @Override
                public Flowable<ProtoRates> apply(Single<Empty> request) {
                  return serviceImpl.getRates(request);
                }
              });
          break;
        case METHODID_GET_MARKET_DATA:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request,
              (StreamObserver<ProtoMarketData.Detail>) responseObserver,
              new Function<Single<Empty>, Flowable<ProtoMarketData.Detail>>() {
                @Override
                public Flowable<ProtoMarketData.Detail> apply(Single<Empty> request) {
                  return serviceImpl.getMarketData(request);
                }
              });
          break;
        case METHODID_GET_VALIDATION_STATUS:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request,
              (StreamObserver<ProtoValidationStatus>) responseObserver,
              new Function<Single<Empty>, Flowable<ProtoValidationStatus>>() {
                @Override
                public Flowable<ProtoValidationStatus> apply(Single<Empty> request) {
                  return serviceImpl.getValidationStatus(request);
                }
              });
          break;
        // Unary ids go through oneToOne, so the overridden method must return a Single.
        // Server-streaming ids go through oneToMany and return a Flowable.
        case METHODID_CREATE_POSITION:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreatePositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
              new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                @Override
                public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreatePositionModel> request) {
                  return serviceImpl.createPosition(request);
                }
              });
          break;
        case METHODID_CREATE_ORDER:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreateOrderModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
              new Function<Single<ProtoCreateOrderModel>, Single<ProtoDealConfirmationResult>>() {
                @Override
                public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreateOrderModel> request) {
                  return serviceImpl.createOrder(request);
                }
              });
          break;
        case METHODID_CREATE_POSITION_DIRECT:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoCreatePositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
              new Function<Single<ProtoCreatePositionModel>, Single<ProtoDealConfirmationResult>>() {
                @Override
                public Single<ProtoDealConfirmationResult> apply(Single<ProtoCreatePositionModel> request) {
                  return serviceImpl.createPositionDirect(request);
                }
              });
          break;
        case METHODID_KEEP_ALIVE:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((Empty) request,
              (StreamObserver<Empty>) responseObserver,
              new Function<Single<Empty>, Single<Empty>>() {
                @Override
                public Single<Empty> apply(Single<Empty> request) {
                  return serviceImpl.keepAlive(request);
                }
              });
          break;
        case METHODID_CLOSE_SESSION:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((Empty) request,
              (StreamObserver<Empty>) responseObserver,
              new Function<Single<Empty>, Single<Empty>>() {
                @Override
                public Single<Empty> apply(Single<Empty> request) {
                  return serviceImpl.closeSession(request);
                }
              });
          break;
        case METHODID_GET_POSITION_DETAILS:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request,
              (StreamObserver<ProtoPositionDetails.Otc.Detail>) responseObserver,
              new Function<Single<Empty>, Flowable<ProtoPositionDetails.Otc.Detail>>() {
                @Override
                public Flowable<ProtoPositionDetails.Otc.Detail> apply(Single<Empty> request) {
                  return serviceImpl.getPositionDetails(request);
                }
              });
          break;
        case METHODID_CLOSE_POSITION:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoClosePositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
              new Function<Single<ProtoClosePositionModel>, Single<ProtoDealConfirmationResult>>() {
                @Override
                public Single<ProtoDealConfirmationResult> apply(Single<ProtoClosePositionModel> request) {
                  return serviceImpl.closePosition(request);
                }
              });
          break;
        case METHODID_EDIT_POSITION:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((ProtoEditPositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver,
              new Function<Single<ProtoEditPositionModel>, Single<ProtoDealConfirmationResult>>() {
                @Override
                public Single<ProtoDealConfirmationResult> apply(Single<ProtoEditPositionModel> request) {
                  return serviceImpl.editPosition(request);
                }
              });
          break;
        case METHODID_GET_KNOCKOUT_DATA:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToOne((Empty) request,
              (StreamObserver<ProtoKnockoutData>) responseObserver,
              new Function<Single<Empty>, Single<ProtoKnockoutData>>() {
                @Override
                public Single<ProtoKnockoutData> apply(Single<Empty> request) {
                  return serviceImpl.getKnockoutData(request);
                }
              });
          break;
        case METHODID_STREAM_DEAL_AVAILABILITY:
          com.salesforce.rxgrpc.stub.ServerCalls.oneToMany((Empty) request,
              (StreamObserver<ProtoDealAvailabilityStream>) responseObserver,
              new Function<Single<Empty>, Flowable<ProtoDealAvailabilityStream>>() {
                @Override
                public Flowable<ProtoDealAvailabilityStream> apply(Single<Empty> request) {
                  return serviceImpl.streamDealAvailability(request);
                }
              });
          break;
        // Reached for the five bidirectional ids or an id outside 0 to 17. bindService routes none
        // of these to this invoke.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Serves bidirectional calls. manyToMany turns incoming client messages into the Flowable
     * passed to the overridden method, and returns the observer that gRPC feeds. Each case
     * returns, so no break is needed.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CLOSE_POSITION_STREAM:
          return (StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
              (StreamObserver<ProtoClosePositionStreams>) responseObserver,
              new Function<Flowable<ProtoClosePositionModel>, Flowable<ProtoClosePositionStreams>>() {
                @Override
                public Flowable<ProtoClosePositionStreams> apply(Flowable<ProtoClosePositionModel> request) {
                  return serviceImpl.closePositionStream(request);
                }
              });
        case METHODID_CREATE_ORDER_STREAM:
          return (StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
              (StreamObserver<ProtoCreateOrderStreams>) responseObserver,
              new Function<Flowable<ProtoCreateOrderModel>, Flowable<ProtoCreateOrderStreams>>() {
                @Override
                public Flowable<ProtoCreateOrderStreams> apply(Flowable<ProtoCreateOrderModel> request) {
                  return serviceImpl.createOrderStream(request);
                }
              });
        case METHODID_CREATE_POSITION_STREAM:
          return (StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
              (StreamObserver<ProtoCreatePositionStreams>) responseObserver,
              new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoCreatePositionStreams>>() {
                @Override
                public Flowable<ProtoCreatePositionStreams> apply(Flowable<ProtoCreatePositionModel> request) {
                  return serviceImpl.createPositionStream(request);
                }
              });
        case METHODID_EDIT_POSITION_STREAM:
          return (StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
              (StreamObserver<ProtoEditPositionStreams>) responseObserver,
              new Function<Flowable<ProtoEditPositionModel>, Flowable<ProtoEditPositionStreams>>() {
                @Override
                public Flowable<ProtoEditPositionStreams> apply(Flowable<ProtoEditPositionModel> request) {
                  return serviceImpl.editPositionStream(request);
                }
              });
        case METHODID_KNOCKOUT_CREATE_POSITION_STREAM:
          return (StreamObserver<Req>) com.salesforce.rxgrpc.stub.ServerCalls.manyToMany(
              (StreamObserver<ProtoKnockoutCreatePositionStreams>) responseObserver,
              new Function<Flowable<ProtoCreatePositionModel>, Flowable<ProtoKnockoutCreatePositionStreams>>() {
                @Override
                public Flowable<ProtoKnockoutCreatePositionStreams> apply(Flowable<ProtoCreatePositionModel> request) {
                  return serviceImpl.knockoutCreatePositionStream(request);
                }
              });
        // Reached for the thirteen unary and server-streaming ids or an unknown id. bindService
        // never wraps these as bidirectional calls.
        default:
          throw new AssertionError();
      }
    }
  }
}
