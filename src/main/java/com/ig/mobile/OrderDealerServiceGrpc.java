/*
 * Defines the client and server plumbing for an order-dealing gRPC service with seventeen remote
 * methods: seven unary, six server-streaming and four bidirectional. Each static getter builds one
 * MethodDescriptor on first use and caches it in a volatile field, and every stub call and default
 * server method fetches its descriptor through that getter. On the client, OrderDealerServiceStub
 * opens a call on its channel with that descriptor and its CallOptions, then hands results to a
 * StreamObserver. On the server, MethodHandlers uses an integer method id to route a call to the
 * matching OrderDealerServiceImplBase method, casting the generic request and observer to the
 * concrete protobuf types.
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

/**
 * Holds only static members and nested types, and final prevents subclassing. Its only shared
 * state is the cached descriptors, which every stub and every server base instance in the process
 * reuses.
 */
public final class OrderDealerServiceGrpc {

  // Method descriptors, created lazily by their getters.
  private static volatile MethodDescriptor<Empty, ProtoRates> METHOD_RATES;
  /**
   * Each descriptor field stays null until its getter first runs and is assigned at most once
   * after that. Volatile makes the reference written inside the synchronized block visible to
   * threads that later read it without taking the lock.
   */
  private static volatile MethodDescriptor<Empty, ProtoMarketData.Detail> METHOD_MARKET_DATA;
  private static volatile MethodDescriptor<Empty, ProtoValidationStatus> METHOD_VALIDATION;
  /**
   * The create-position pair shares the request type ProtoCreatePositionModel but differs in call
   * type and response. Input is bidirectional and answers with ProtoCreatePositionStreams, while
   * Execute is unary and answers with one ProtoDealConfirmationResult.
   */
  private static volatile MethodDescriptor<ProtoCreatePositionModel,
      ProtoCreatePositionStreams> METHOD_CREATE_POSITION_INPUT;
  private static volatile MethodDescriptor<ProtoCreatePositionModel,
      ProtoDealConfirmationResult> METHOD_CREATE_POSITION_EXECUTE;
  private static volatile MethodDescriptor<ProtoCreateOrderModel,
      ProtoCreateOrderStreams> METHOD_CREATE_ORDER_INPUT;
  private static volatile MethodDescriptor<ProtoCreateOrderModel,
      ProtoDealConfirmationResult> METHOD_CREATE_ORDER_EXECUTE;
  /**
   * The knockout pair takes the same ProtoCreatePositionModel request as plain create-position, so
   * on the wire the two are told apart only by method name and by the Input response type.
   */
  private static volatile MethodDescriptor<ProtoCreatePositionModel,
      ProtoKnockoutCreatePositionStreams> METHOD_KNOCKOUT_CREATE_POSITION_INPUT;
  private static volatile MethodDescriptor<ProtoCreatePositionModel,
      ProtoDealConfirmationResult> METHOD_KNOCKOUT_CREATE_POSITION_EXECUTE;
  /**
   * Refresh and RequestLivePrices both map Empty to Empty, so a caller learns only whether the
   * call completed or failed with a status.
   */
  private static volatile MethodDescriptor<Empty, Empty> METHOD_REFRESH;
  private static volatile MethodDescriptor<Empty, Empty> METHOD_REQUEST_LIVE_PRICES;
  private static volatile MethodDescriptor<Empty, ProtoOrderDetails.Otc.Detail> METHOD_ORDER_DETAILS;
  private static volatile MethodDescriptor<ProtoEditOrderModel,
      ProtoEditOrderStreams> METHOD_EDIT_ORDER_STREAMS;
  private static volatile MethodDescriptor<ProtoEditOrderModel,
      ProtoDealConfirmationResult> METHOD_EDIT_ORDER_EXECUTE;
  /**
   * ProtoDealConfirmationResult is the response of all five Execute descriptors: create position,
   * create order, knockout create position, edit order and delete order.
   */
  private static volatile MethodDescriptor<Empty, ProtoDealConfirmationResult> METHOD_DELETE_ORDER_EXECUTE;
  private static volatile MethodDescriptor<Empty, ProtoDeleteOrderStreams> METHOD_DELETE_ORDER_STREAMS;
  private static volatile MethodDescriptor<Empty, ProtoDealAvailabilityStream> METHOD_DEAL_AVAILABILITY;

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OrderDealerServiceStub newStub(Channel channel) {
    // AbstractAsyncStub.newStub calls this factory with the given channel and default CallOptions.
    // The factory is declared inside the outer class, so it may use OrderDealerServiceStub's
    // private constructor.
    return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<OrderDealerServiceStub>() {
      @Override
      public OrderDealerServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new OrderDealerServiceStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Double-checked lazy initialisation: the volatile field is read once into a local, and the
   * class lock is taken only when that read gives null. Returning the local avoids a second
   * volatile read on the fast path.
   */
  public static MethodDescriptor<ProtoCreateOrderModel, ProtoDealConfirmationResult> getCreateOrderExecuteMethod() {
    MethodDescriptor<ProtoCreateOrderModel, ProtoDealConfirmationResult> method = METHOD_CREATE_ORDER_EXECUTE;
    if (method == null) {
      // The lock is the outer Class object shared by all seventeen getters, so a thread building
      // any descriptor briefly blocks first-time callers of the others.
      synchronized (OrderDealerServiceGrpc.class) {
        // Re-reading under the lock matters because two threads can both see null outside it. The
        // second one to enter must find the descriptor the first stored, rather than build and
        // publish another instance.
        method = METHOD_CREATE_ORDER_EXECUTE;
        if (method == null) {
          // UNARY means one request and one response. generateFullMethodName joins the service
          // name and the method name with a slash, and a server reports UNIMPLEMENTED when the
          // name matches none of its registered methods. setSampledToLocalTracing marks calls for
          // gRPC's local tracing sampler. ProtoLiteUtils builds each marshaller from the message's
          // default instance, which supplies the parser used to turn incoming bytes back into that
          // type.
          method = MethodDescriptor.<ProtoCreateOrderModel, ProtoDealConfirmationResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "CreateOrderExecute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreateOrderModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealConfirmationResult.getDefaultInstance()))
              .build();
          // The field is written only after build() returns. A thread that reads a non-null value
          // therefore also sees the fully built descriptor, because of the happens-before ordering
          // of the volatile write.
          METHOD_CREATE_ORDER_EXECUTE = method;
        }
      }
    }
    return method;
  }

  /**
   * Uses the same request type, ProtoCreateOrderModel, as the create-order Execute descriptor, but
   * returns ProtoCreateOrderStreams instead of a deal confirmation.
   */
  public static MethodDescriptor<ProtoCreateOrderModel, ProtoCreateOrderStreams> getCreateOrderInputMethod() {
    MethodDescriptor<ProtoCreateOrderModel, ProtoCreateOrderStreams> method = METHOD_CREATE_ORDER_INPUT;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_CREATE_ORDER_INPUT;
        if (method == null) {
          // BIDI_STREAMING lets both sides send any number of messages independently on one call.
          // Client code must therefore use asyncBidiStreamingCall for this descriptor, not a unary
          // helper.
          method = MethodDescriptor.<ProtoCreateOrderModel, ProtoCreateOrderStreams>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "CreateOrderInput"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreateOrderModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreateOrderStreams.getDefaultInstance()))
              .build();
          METHOD_CREATE_ORDER_INPUT = method;
        }
      }
    }
    return method;
  }

  /**
   * Shares both its request and response types with the knockout Execute descriptor. Only the
   * method name string distinguishes the two calls.
   */
  public static MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> getCreatePositionExecuteMethod() {
    MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> method = METHOD_CREATE_POSITION_EXECUTE;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_CREATE_POSITION_EXECUTE;
        if (method == null) {
          method = MethodDescriptor.<ProtoCreatePositionModel, ProtoDealConfirmationResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "CreatePositionExecute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreatePositionModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealConfirmationResult.getDefaultInstance()))
              .build();
          METHOD_CREATE_POSITION_EXECUTE = method;
        }
      }
    }
    return method;
  }

  /**
   * Same locking pattern as the other getters. If build() threw, the field would stay null and the
   * next call would try again.
   */
  public static MethodDescriptor<ProtoCreatePositionModel, ProtoCreatePositionStreams> getCreatePositionInputMethod() {
    MethodDescriptor<ProtoCreatePositionModel, ProtoCreatePositionStreams> method = METHOD_CREATE_POSITION_INPUT;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_CREATE_POSITION_INPUT;
        if (method == null) {
          method = MethodDescriptor.<ProtoCreatePositionModel, ProtoCreatePositionStreams>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "CreatePositionInput"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreatePositionModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreatePositionStreams.getDefaultInstance()))
              .build();
          METHOD_CREATE_POSITION_INPUT = method;
        }
      }
    }
    return method;
  }

  /**
   * SERVER_STREAMING means one Empty request, then any number of ProtoDealAvailabilityStream
   * messages until the server completes or fails the call.
   */
  public static MethodDescriptor<Empty, ProtoDealAvailabilityStream> getDealAvailabilityMethod() {
    MethodDescriptor<Empty, ProtoDealAvailabilityStream> method = METHOD_DEAL_AVAILABILITY;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_DEAL_AVAILABILITY;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoDealAvailabilityStream>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "DealAvailability"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealAvailabilityStream.getDefaultInstance()))
              .build();
          METHOD_DEAL_AVAILABILITY = method;
        }
      }
    }
    return method;
  }

  /**
   * Unary call whose request is Empty and whose single reply is a deal confirmation.
   */
  public static MethodDescriptor<Empty, ProtoDealConfirmationResult> getDeleteOrderExecuteMethod() {
    MethodDescriptor<Empty, ProtoDealConfirmationResult> method = METHOD_DELETE_ORDER_EXECUTE;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_DELETE_ORDER_EXECUTE;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoDealConfirmationResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "DeleteOrderExecute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealConfirmationResult.getDefaultInstance()))
              .build();
          METHOD_DELETE_ORDER_EXECUTE = method;
        }
      }
    }
    return method;
  }

  /**
   * Server-streaming counterpart of DeleteOrderExecute. The two use different call types, so the
   * stub routes this one through asyncServerStreamingCall and the Execute one through
   * asyncUnaryCall.
   */
  public static MethodDescriptor<Empty, ProtoDeleteOrderStreams> getDeleteOrderStreamsMethod() {
    MethodDescriptor<Empty, ProtoDeleteOrderStreams> method = METHOD_DELETE_ORDER_STREAMS;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_DELETE_ORDER_STREAMS;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoDeleteOrderStreams>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "DeleteOrderStreams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDeleteOrderStreams.getDefaultInstance()))
              .build();
          METHOD_DELETE_ORDER_STREAMS = method;
        }
      }
    }
    return method;
  }

  /**
   * Unary edit: one ProtoEditOrderModel in, one ProtoDealConfirmationResult out.
   */
  public static MethodDescriptor<ProtoEditOrderModel, ProtoDealConfirmationResult> getEditOrderExecuteMethod() {
    MethodDescriptor<ProtoEditOrderModel, ProtoDealConfirmationResult> method = METHOD_EDIT_ORDER_EXECUTE;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_EDIT_ORDER_EXECUTE;
        if (method == null) {
          method = MethodDescriptor.<ProtoEditOrderModel, ProtoDealConfirmationResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "EditOrderExecute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoEditOrderModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealConfirmationResult.getDefaultInstance()))
              .build();
          METHOD_EDIT_ORDER_EXECUTE = method;
        }
      }
    }
    return method;
  }

  /**
   * Bidirectional, unlike DeleteOrderStreams. The client can send any number of
   * ProtoEditOrderModel messages and receives ProtoEditOrderStreams replies on the same call.
   */
  public static MethodDescriptor<ProtoEditOrderModel, ProtoEditOrderStreams> getEditOrderStreamsMethod() {
    MethodDescriptor<ProtoEditOrderModel, ProtoEditOrderStreams> method = METHOD_EDIT_ORDER_STREAMS;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_EDIT_ORDER_STREAMS;
        if (method == null) {
          method = MethodDescriptor.<ProtoEditOrderModel, ProtoEditOrderStreams>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "EditOrderStreams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoEditOrderModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoEditOrderStreams.getDefaultInstance()))
              .build();
          METHOD_EDIT_ORDER_STREAMS = method;
        }
      }
    }
    return method;
  }

  /**
   * Unary knockout deal execution, with the same message types as CreatePositionExecute.
   */
  public static MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> getKnockoutCreatePositionExecuteMethod() {
    MethodDescriptor<ProtoCreatePositionModel, ProtoDealConfirmationResult> method = METHOD_KNOCKOUT_CREATE_POSITION_EXECUTE;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_KNOCKOUT_CREATE_POSITION_EXECUTE;
        if (method == null) {
          method = MethodDescriptor.<ProtoCreatePositionModel, ProtoDealConfirmationResult>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "KnockoutCreatePositionExecute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreatePositionModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoDealConfirmationResult.getDefaultInstance()))
              .build();
          METHOD_KNOCKOUT_CREATE_POSITION_EXECUTE = method;
        }
      }
    }
    return method;
  }

  /**
   * Bidirectional knockout input. Requests are ProtoCreatePositionModel, and the response type
   * ProtoKnockoutCreatePositionStreams is used by this method alone.
   */
  public static MethodDescriptor<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams> getKnockoutCreatePositionInputMethod() {
    MethodDescriptor<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams> method = METHOD_KNOCKOUT_CREATE_POSITION_INPUT;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_KNOCKOUT_CREATE_POSITION_INPUT;
        if (method == null) {
          method = MethodDescriptor.<ProtoCreatePositionModel, ProtoKnockoutCreatePositionStreams>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "KnockoutCreatePositionInput"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ProtoCreatePositionModel.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoKnockoutCreatePositionStreams.getDefaultInstance()))
              .build();
          METHOD_KNOCKOUT_CREATE_POSITION_INPUT = method;
        }
      }
    }
    return method;
  }

  /**
   * The response marshaller is built from the nested type ProtoMarketData.Detail. Replies must
   * therefore be that nested message, not an outer ProtoMarketData.
   */
  public static MethodDescriptor<Empty, ProtoMarketData.Detail> getMarketDataMethod() {
    MethodDescriptor<Empty, ProtoMarketData.Detail> method = METHOD_MARKET_DATA;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_MARKET_DATA;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoMarketData.Detail>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "MarketData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoMarketData.Detail.getDefaultInstance()))
              .build();
          METHOD_MARKET_DATA = method;
        }
      }
    }
    return method;
  }

  /**
   * Server-streaming order details. The response marshaller uses the doubly nested
   * ProtoOrderDetails.Otc.Detail default instance.
   */
  public static MethodDescriptor<Empty, ProtoOrderDetails.Otc.Detail> getOrderDetailsMethod() {
    MethodDescriptor<Empty, ProtoOrderDetails.Otc.Detail> method = METHOD_ORDER_DETAILS;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_ORDER_DETAILS;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoOrderDetails.Otc.Detail>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "OrderDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoOrderDetails.Otc.Detail.getDefaultInstance()))
              .build();
          METHOD_ORDER_DETAILS = method;
        }
      }
    }
    return method;
  }

  /**
   * Server-streaming rates: a single Empty request starts a stream of ProtoRates messages.
   */
  public static MethodDescriptor<Empty, ProtoRates> getRatesMethod() {
    MethodDescriptor<Empty, ProtoRates> method = METHOD_RATES;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_RATES;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoRates>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "Rates"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoRates.getDefaultInstance()))
              .build();
          METHOD_RATES = method;
        }
      }
    }
    return method;
  }

  /**
   * Unary Empty to Empty. Its descriptor has the same generic type as the RequestLivePrices one,
   * so the compiler cannot catch one being passed where the other was meant.
   */
  public static MethodDescriptor<Empty, Empty> getRefreshMethod() {
    MethodDescriptor<Empty, Empty> method = METHOD_REFRESH;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_REFRESH;
        if (method == null) {
          method = MethodDescriptor.<Empty, Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "Refresh"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .build();
          METHOD_REFRESH = method;
        }
      }
    }
    return method;
  }

  /**
   * Same shape as Refresh; the two differ only in the method name string.
   */
  public static MethodDescriptor<Empty, Empty> getRequestLivePricesMethod() {
    MethodDescriptor<Empty, Empty> method = METHOD_REQUEST_LIVE_PRICES;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_REQUEST_LIVE_PRICES;
        if (method == null) {
          method = MethodDescriptor.<Empty, Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "RequestLivePrices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .build();
          METHOD_REQUEST_LIVE_PRICES = method;
        }
      }
    }
    return method;
  }

  /**
   * Server-streaming validation: one Empty request, then a ProtoValidationStatus message each time
   * the server sends one.
   */
  public static MethodDescriptor<Empty, ProtoValidationStatus> getValidationMethod() {
    MethodDescriptor<Empty, ProtoValidationStatus> method = METHOD_VALIDATION;
    if (method == null) {
      synchronized (OrderDealerServiceGrpc.class) {
        method = METHOD_VALIDATION;
        if (method == null) {
          method = MethodDescriptor.<Empty, ProtoValidationStatus>newBuilder()
              .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.ig.mobile.OrderDealerService", "Validation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ProtoValidationStatus.getDefaultInstance()))
              .build();
          METHOD_VALIDATION = method;
        }
      }
    }
    return method;
  }

  /**
   * Server-side base class. A subclass overrides the methods it serves, and any method left as is
   * fails the call with UNIMPLEMENTED status through ServerCalls. Methods with a request parameter
   * reply through the observer, while the bidirectional ones return an observer that gRPC feeds
   * with the client's messages.
   */
  public static abstract class OrderDealerServiceImplBase implements BindableService {

    public void rates(Empty request,
        StreamObserver<ProtoRates> responseObserver) {
      // asyncUnimplementedUnaryCall also serves the server-streaming defaults. It needs only the
      // descriptor's name to build the UNIMPLEMENTED status, which it sends via onError on the
      // observer.
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getRatesMethod(), responseObserver);
    }

    public void marketData(Empty request,
        StreamObserver<ProtoMarketData.Detail> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getMarketDataMethod(), responseObserver);
    }

    public void validation(Empty request,
        StreamObserver<ProtoValidationStatus> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getValidationMethod(), responseObserver);
    }

    /**
     * For bidirectional methods the default fails the call on responseObserver and returns an
     * observer that ignores any messages the client goes on sending.
     */
    public StreamObserver<ProtoCreatePositionModel> createPositionInput(
        StreamObserver<ProtoCreatePositionStreams> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(OrderDealerServiceGrpc.getCreatePositionInputMethod(), responseObserver);
    }

    public StreamObserver<ProtoCreateOrderModel> createOrderInput(
        StreamObserver<ProtoCreateOrderStreams> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(OrderDealerServiceGrpc.getCreateOrderInputMethod(), responseObserver);
    }

    public StreamObserver<ProtoCreatePositionModel> knockoutCreatePositionInput(
        StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(OrderDealerServiceGrpc.getKnockoutCreatePositionInputMethod(), responseObserver);
    }

    /**
     * An override answers a unary call by calling onNext once and then onCompleted, or onError
     * alone.
     */
    public void refresh(Empty request,
        StreamObserver<Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getRefreshMethod(), responseObserver);
    }

    public void requestLivePrices(Empty request,
        StreamObserver<Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getRequestLivePricesMethod(), responseObserver);
    }

    public void orderDetails(Empty request,
        StreamObserver<ProtoOrderDetails.Otc.Detail> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getOrderDetailsMethod(), responseObserver);
    }

    /**
     * The request arrives already parsed by the descriptor's ProtoCreateOrderModel marshaller.
     */
    public void createOrderExecute(ProtoCreateOrderModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getCreateOrderExecuteMethod(), responseObserver);
    }

    public void createPositionExecute(ProtoCreatePositionModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getCreatePositionExecuteMethod(), responseObserver);
    }

    public void knockoutCreatePositionExecute(ProtoCreatePositionModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(), responseObserver);
    }

    public void editOrderExecute(ProtoEditOrderModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getEditOrderExecuteMethod(), responseObserver);
    }

    /**
     * An override of deleteOrderExecute receives only an Empty request, the same as every other
     * Empty-request method here.
     */
    public void deleteOrderExecute(Empty request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getDeleteOrderExecuteMethod(), responseObserver);
    }

    /**
     * An override returns the observer that receives each incoming ProtoEditOrderModel and writes
     * its replies to responseObserver.
     */
    public StreamObserver<ProtoEditOrderModel> editOrderStreams(
        StreamObserver<ProtoEditOrderStreams> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(OrderDealerServiceGrpc.getEditOrderStreamsMethod(), responseObserver);
    }

    public void deleteOrderStreams(Empty request,
        StreamObserver<ProtoDeleteOrderStreams> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getDeleteOrderStreamsMethod(), responseObserver);
    }

    /**
     * An override of a server-streaming method may call onNext many times but must end with
     * exactly one onCompleted or onError.
     */
    public void dealAvailability(Empty request,
        StreamObserver<ProtoDealAvailabilityStream> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(OrderDealerServiceGrpc.getDealAvailabilityMethod(), responseObserver);
    }
  }

  /**
   * Asynchronous client. Every method returns at once, and results arrive on the supplied observer
   * on gRPC's callback thread. CallOptions are fixed per instance, and changing them yields a new
   * stub through build().
   */
  public static final class OrderDealerServiceStub extends AbstractAsyncStub<OrderDealerServiceStub> {
    private OrderDealerServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with* methods call this to copy the stub with new CallOptions, and the
     * channel stays the same.
     */
    @Override
    protected OrderDealerServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new OrderDealerServiceStub(channel, callOptions);
    }

    /**
     * asyncServerStreamingCall sends the single request and half-closes. It then calls onNext for
     * each ProtoRates and finishes with exactly one onCompleted or onError.
     */
    public void rates(Empty request,
        StreamObserver<ProtoRates> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getRatesMethod(), getCallOptions()), request, responseObserver);
    }

    public void marketData(Empty request,
        StreamObserver<ProtoMarketData.Detail> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getMarketDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void validation(Empty request,
        StreamObserver<ProtoValidationStatus> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getValidationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The returned observer is the request side of the call. The caller sends models through its
     * onNext and must call onCompleted to half-close, while responses arrive on responseObserver.
     */
    public StreamObserver<ProtoCreatePositionModel> createPositionInput(
        StreamObserver<ProtoCreatePositionStreams> responseObserver) {
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getCreatePositionInputMethod(), getCallOptions()), responseObserver);
    }

    public StreamObserver<ProtoCreateOrderModel> createOrderInput(
        StreamObserver<ProtoCreateOrderStreams> responseObserver) {
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getCreateOrderInputMethod(), getCallOptions()), responseObserver);
    }

    public StreamObserver<ProtoCreatePositionModel> knockoutCreatePositionInput(
        StreamObserver<ProtoKnockoutCreatePositionStreams> responseObserver) {
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getKnockoutCreatePositionInputMethod(), getCallOptions()), responseObserver);
    }

    /**
     * asyncUnaryCall sends the request and, on success, delivers one onNext followed by
     * onCompleted.
     */
    public void refresh(Empty request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getRefreshMethod(), getCallOptions()), request, responseObserver);
    }

    public void requestLivePrices(Empty request,
        StreamObserver<Empty> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getRequestLivePricesMethod(), getCallOptions()), request, responseObserver);
    }

    public void orderDetails(Empty request,
        StreamObserver<ProtoOrderDetails.Otc.Detail> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getOrderDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each call asks the channel for a fresh ClientCall, so concurrent calls on one stub do not
     * share call state.
     */
    public void createOrderExecute(ProtoCreateOrderModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getCreateOrderExecuteMethod(), getCallOptions()), request, responseObserver);
    }

    public void createPositionExecute(ProtoCreatePositionModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
    }

    public void knockoutCreatePositionExecute(ProtoCreatePositionModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
    }

    public void editOrderExecute(ProtoEditOrderModel request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getEditOrderExecuteMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteOrderExecute(Empty request,
        StreamObserver<ProtoDealConfirmationResult> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(OrderDealerServiceGrpc.getDeleteOrderExecuteMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the same bidirectional pattern as createPositionInput, with ProtoEditOrderModel
     * requests and ProtoEditOrderStreams replies.
     */
    public StreamObserver<ProtoEditOrderModel> editOrderStreams(
        StreamObserver<ProtoEditOrderStreams> responseObserver) {
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getEditOrderStreamsMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Server-streaming, so the Empty request is sent once and the observer may receive many
     * ProtoDeleteOrderStreams messages.
     */
    public void deleteOrderStreams(Empty request,
        StreamObserver<ProtoDeleteOrderStreams> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getDeleteOrderStreamsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the same pattern as rates. The call stays open until the server completes it or the
     * call fails.
     */
    public void dealAvailability(Empty request,
        StreamObserver<ProtoDealAvailabilityStream> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(OrderDealerServiceGrpc.getDealAvailabilityMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * build() lets AbstractStub's with* methods return a new instance of this class with changed
   * CallOptions.
   */
  public static final class OrderDealerServiceBlockingStub extends AbstractBlockingStub<OrderDealerServiceBlockingStub> {
    OrderDealerServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected OrderDealerServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new OrderDealerServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * Future-style stub. build() plays the same copy role for AbstractFutureStub that it does for
   * the other stubs.
   */
  public static final class OrderDealerServiceFutureStub extends AbstractFutureStub<OrderDealerServiceFutureStub> {
    OrderDealerServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected OrderDealerServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new OrderDealerServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * These ids select the branch in the MethodHandlers switches. Ids 0 to 12 are the single-request
   * methods (unary and server-streaming) handled by the two-argument invoke. Every id must be
   * distinct, and a repeated value would not compile as a switch case.
   */
  private static final int METHODID_RATES = 0;
  private static final int METHODID_MARKET_DATA = 1;
  private static final int METHODID_VALIDATION = 2;
  private static final int METHODID_CREATE_POSITION_EXECUTE = 3;
  private static final int METHODID_CREATE_ORDER_EXECUTE = 4;
  private static final int METHODID_KNOCKOUT_CREATE_POSITION_EXECUTE = 5;
  private static final int METHODID_REFRESH = 6;
  private static final int METHODID_REQUEST_LIVE_PRICES = 7;
  private static final int METHODID_ORDER_DETAILS = 8;
  private static final int METHODID_EDIT_ORDER_EXECUTE = 9;
  private static final int METHODID_DELETE_ORDER_EXECUTE = 10;
  private static final int METHODID_DELETE_ORDER_STREAMS = 11;
  private static final int METHODID_DEAL_AVAILABILITY = 12;
  /**
   * Ids 13 to 16 are the bidirectional methods and are handled only by the one-argument invoke.
   */
  private static final int METHODID_CREATE_POSITION_INPUT = 13;
  private static final int METHODID_CREATE_ORDER_INPUT = 14;
  private static final int METHODID_KNOCKOUT_CREATE_POSITION_INPUT = 15;
  private static final int METHODID_EDIT_ORDER_STREAMS = 16;

  // Dispatches incoming server calls to the service implementation by method id.
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target of every dispatch; each branch calls one of its overridable methods.
     */
    private OrderDealerServiceImplBase serviceImpl;
    /**
     * Fixed per handler instance, so one handler always routes to the same service method.
     */
    private int methodId;

    /**
     * Serves both UnaryMethod and ServerStreamingMethod, because the two interfaces declare the
     * same signature. The request cast is checked at run time and throws ClassCastException if
     * methodId disagrees with the actual request type, while the observer casts are unchecked
     * because of erasure.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // For example, methodId 0 casts the request to Empty and passes the observer on as
        // StreamObserver of ProtoRates.
        case METHODID_RATES:
          serviceImpl.rates((Empty) request,
              (StreamObserver<ProtoRates>) responseObserver);
          break;
        case METHODID_MARKET_DATA:
          serviceImpl.marketData((Empty) request,
              (StreamObserver<ProtoMarketData.Detail>) responseObserver);
          break;
        case METHODID_VALIDATION:
          serviceImpl.validation((Empty) request,
              (StreamObserver<ProtoValidationStatus>) responseObserver);
          break;
        // Create-position and knockout Execute both cast to ProtoCreatePositionModel, so only the
        // id keeps them apart.
        case METHODID_CREATE_POSITION_EXECUTE:
          serviceImpl.createPositionExecute((ProtoCreatePositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
          break;
        case METHODID_CREATE_ORDER_EXECUTE:
          serviceImpl.createOrderExecute((ProtoCreateOrderModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
          break;
        case METHODID_KNOCKOUT_CREATE_POSITION_EXECUTE:
          serviceImpl.knockoutCreatePositionExecute((ProtoCreatePositionModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
          break;
        case METHODID_REFRESH:
          serviceImpl.refresh((Empty) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_REQUEST_LIVE_PRICES:
          serviceImpl.requestLivePrices((Empty) request,
              (StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_ORDER_DETAILS:
          serviceImpl.orderDetails((Empty) request,
              (StreamObserver<ProtoOrderDetails.Otc.Detail>) responseObserver);
          break;
        case METHODID_EDIT_ORDER_EXECUTE:
          serviceImpl.editOrderExecute((ProtoEditOrderModel) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
          break;
        case METHODID_DELETE_ORDER_EXECUTE:
          serviceImpl.deleteOrderExecute((Empty) request,
              (StreamObserver<ProtoDealConfirmationResult>) responseObserver);
          break;
        case METHODID_DELETE_ORDER_STREAMS:
          serviceImpl.deleteOrderStreams((Empty) request,
              (StreamObserver<ProtoDeleteOrderStreams>) responseObserver);
          break;
        case METHODID_DEAL_AVAILABILITY:
          serviceImpl.dealAvailability((Empty) request,
              (StreamObserver<ProtoDealAvailabilityStream>) responseObserver);
          break;
        // Reached by any id outside 0 to 12. For example, bidirectional id 13 given to this invoke
        // throws AssertionError.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Serves ClientStreamingMethod and BidiStreamingMethod. It returns the service's request
     * observer, which gRPC then feeds with each incoming message.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The returned observer is cast back to StreamObserver of Req without a check, so its
      // element type is correct only when methodId matches the descriptor's request type.
      switch (methodId) {
        case METHODID_CREATE_POSITION_INPUT:
          return (StreamObserver<Req>) serviceImpl.createPositionInput(
              (StreamObserver<ProtoCreatePositionStreams>) responseObserver);
        case METHODID_CREATE_ORDER_INPUT:
          return (StreamObserver<Req>) serviceImpl.createOrderInput(
              (StreamObserver<ProtoCreateOrderStreams>) responseObserver);
        case METHODID_KNOCKOUT_CREATE_POSITION_INPUT:
          return (StreamObserver<Req>) serviceImpl.knockoutCreatePositionInput(
              (StreamObserver<ProtoKnockoutCreatePositionStreams>) responseObserver);
        case METHODID_EDIT_ORDER_STREAMS:
          return (StreamObserver<Req>) serviceImpl.editOrderStreams(
              (StreamObserver<ProtoEditOrderStreams>) responseObserver);
        // Any id from 0 to 12 lands here and throws AssertionError, since those methods take a
        // single request instead of returning an observer.
        default:
          throw new AssertionError();
      }
    }
  }
}
