/*
 * Defines client and server bindings for a gRPC service named PositionDealerService with eighteen
 * methods. Each static getter lazily builds and caches one MethodDescriptor, which fixes the wire
 * name, the call type and the protobuf-lite marshallers. The stub and base classes reach
 * descriptors only through these getters. PositionDealerServiceStub turns each Java call into a
 * ClientCalls invocation on a channel, while PositionDealerServiceImplBase supplies default server
 * handlers that reject calls as unimplemented. MethodHandlers routes an incoming server call by
 * integer id to the matching ImplBase method: ids 0 to 12 carry single requests and ids 13 to 17
 * carry bidirectional streams.
 */
package com.ig.mobile;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * Holds only static members plus nested types, so it is used through its static getters, newStub
 * and the nested classes rather than through instances.
 */
public final class PositionDealerServiceGrpc{

/**
 * Shared prefix of every full method name. generateFullMethodName joins it to a method name with a
 * slash, so Rates is sent as com.ig.mobile.PositionDealerService/Rates. Client and server must use
 * the same value, or calls will not match any registered method.
 */
private static final String SERVICE_NAME = "com.ig.mobile.PositionDealerService";

/**
 * Cache for the Rates descriptor. It is volatile so that a descriptor written inside the lock by
 * one thread is seen fully built by threads that read it without taking the lock.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoRates> ratesMethod;

/**
 * Returns the Rates descriptor: one Empty request and a server stream of ProtoRates responses.
 * Uses double-checked locking, so the descriptor is built once per class load and later calls cost
 * one volatile read. Every other getter below follows this same pattern.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoRates> getRatesMethod(){
  // Copies the volatile field into a local so the fast path does a single volatile read and
  // returns the same reference it tested.
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoRates> getRatesMethod = ratesMethod;
  // Null only until the first build succeeds; after that, each call skips the lock entirely.
  if(getRatesMethod == null){
    // Locks on the class object, which every getter here shares, so concurrent first calls to
    // different getters briefly wait on one another.
    synchronized(PositionDealerServiceGrpc.class){
      // Re-reads the field under the lock. Another thread may have built the descriptor between
      // the unlocked check and acquiring the lock, and this test stops a second instance from
      // replacing it.
      if((getRatesMethod = ratesMethod) == null){
        // Chained assignment stores the new descriptor in both the field and the local. The
        // builder sets the call type, which the stub must match (asyncServerStreamingCall for this
        // one). It also sets the full name, marks the method for local tracing sampling, and adds
        // marshallers that serialize messages and parse bytes with the default instance's parser.
        // If build throws, the field stays null and the next call retries.
        ratesMethod
        =
        getRatesMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoRates>newBuilder()
        .setType(
        MethodType.SERVER_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "Rates"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoRates.getDefaultInstance()))
        .build();
      }
    }
  }
  // Returns the local rather than re-reading the field, avoiding a second volatile read.
  return getRatesMethod;
}

/**
 * Cache for the MarketData descriptor, filled lazily like ratesMethod.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoMarketData.Detail> marketDataMethod;

/**
 * MarketData takes one Empty request and returns a server stream of the nested
 * ProtoMarketData.Detail type. Both the marshaller and the stub's observer are typed on Detail,
 * not on the outer ProtoMarketData.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoMarketData.Detail> getMarketDataMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoMarketData.Detail> getMarketDataMethod = marketDataMethod;
  if(getMarketDataMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getMarketDataMethod = marketDataMethod) == null){
        marketDataMethod
        =
        getMarketDataMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoMarketData.Detail>newBuilder()
        .setType(
        MethodType.SERVER_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "MarketData"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoMarketData.Detail.getDefaultInstance()))
        .build();
      }
    }
  }
  return getMarketDataMethod;
}

/**
 * Cache for the Validation descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoValidationStatus> validationMethod;

/**
 * Validation takes one Empty request and returns a server stream of ProtoValidationStatus
 * messages, read by the stub through asyncServerStreamingCall.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoValidationStatus> getValidationMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoValidationStatus> getValidationMethod = validationMethod;
  if(getValidationMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getValidationMethod = validationMethod) == null){
        validationMethod
        =
        getValidationMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoValidationStatus>newBuilder()
        .setType(
        MethodType.SERVER_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "Validation"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoValidationStatus.getDefaultInstance()))
        .build();
      }
    }
  }
  return getValidationMethod;
}

/**
 * Cache for the CreatePositionInput descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoCreatePositionStreams> createPositionInputMethod;

/**
 * CreatePositionInput is bidirectional: the client sends any number of ProtoCreatePositionModel
 * messages while the server streams ProtoCreatePositionStreams back on the same call.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoCreatePositionStreams> getCreatePositionInputMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoCreatePositionStreams> getCreatePositionInputMethod = createPositionInputMethod;
  if(getCreatePositionInputMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getCreatePositionInputMethod = createPositionInputMethod) == null){
        // BIDI_STREAMING is why the stub returns a request observer instead of taking a single
        // request. On the server, this method is dispatched through the observer-only
        // MethodHandlers.invoke overload with id 13.
        createPositionInputMethod
        =
        getCreatePositionInputMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreatePositionModel, com.ig.mobile.ProtoCreatePositionStreams>newBuilder()
        .setType(
        MethodType.BIDI_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "CreatePositionInput"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreatePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreatePositionStreams.getDefaultInstance()))
        .build();
      }
    }
  }
  return getCreatePositionInputMethod;
}

/**
 * Cache for the CreatePositionExecute descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> createPositionExecuteMethod;

/**
 * CreatePositionExecute is unary. It takes the same ProtoCreatePositionModel type that the input
 * stream carries, but as one complete request, and answers with exactly one
 * ProtoDealConfirmationResult.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getCreatePositionExecuteMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getCreatePositionExecuteMethod = createPositionExecuteMethod;
  if(getCreatePositionExecuteMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getCreatePositionExecuteMethod = createPositionExecuteMethod) == null){
        createPositionExecuteMethod
        =
        getCreatePositionExecuteMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreatePositionModel, com.ig.mobile.ProtoDealConfirmationResult>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "CreatePositionExecute"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreatePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealConfirmationResult.getDefaultInstance()))
        .build();
      }
    }
  }
  return getCreatePositionExecuteMethod;
}

/**
 * Cache for the CreateOrderInput descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoCreateOrderStreams> createOrderInputMethod;

/**
 * CreateOrderInput is bidirectional, pairing a stream of ProtoCreateOrderModel requests with a
 * stream of ProtoCreateOrderStreams responses.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoCreateOrderStreams> getCreateOrderInputMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoCreateOrderStreams> getCreateOrderInputMethod = createOrderInputMethod;
  if(getCreateOrderInputMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getCreateOrderInputMethod = createOrderInputMethod) == null){
        createOrderInputMethod
        =
        getCreateOrderInputMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreateOrderModel, com.ig.mobile.ProtoCreateOrderStreams>newBuilder()
        .setType(
        MethodType.BIDI_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "CreateOrderInput"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreateOrderModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreateOrderStreams.getDefaultInstance()))
        .build();
      }
    }
  }
  return getCreateOrderInputMethod;
}

/**
 * Cache for the CreateOrderExecute descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoDealConfirmationResult> createOrderExecuteMethod;

/**
 * CreateOrderExecute is unary. It sends one ProtoCreateOrderModel and shares the
 * ProtoDealConfirmationResult response type with the other Execute methods.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoDealConfirmationResult> getCreateOrderExecuteMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreateOrderModel,
  com.ig.mobile.ProtoDealConfirmationResult> getCreateOrderExecuteMethod = createOrderExecuteMethod;
  if(getCreateOrderExecuteMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getCreateOrderExecuteMethod = createOrderExecuteMethod) == null){
        createOrderExecuteMethod
        =
        getCreateOrderExecuteMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreateOrderModel, com.ig.mobile.ProtoDealConfirmationResult>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "CreateOrderExecute"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreateOrderModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealConfirmationResult.getDefaultInstance()))
        .build();
      }
    }
  }
  return getCreateOrderExecuteMethod;
}

/**
 * Cache for the KnockoutCreatePositionInput descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoKnockoutCreatePositionStreams> knockoutCreatePositionInputMethod;

/**
 * KnockoutCreatePositionInput is bidirectional. It reuses ProtoCreatePositionModel as its request
 * type but streams ProtoKnockoutCreatePositionStreams back, so its responses differ from
 * CreatePositionInput.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoKnockoutCreatePositionStreams> getKnockoutCreatePositionInputMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoKnockoutCreatePositionStreams> getKnockoutCreatePositionInputMethod = knockoutCreatePositionInputMethod;
  if(getKnockoutCreatePositionInputMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getKnockoutCreatePositionInputMethod = knockoutCreatePositionInputMethod) == null){
        knockoutCreatePositionInputMethod
        =
        getKnockoutCreatePositionInputMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreatePositionModel, com.ig.mobile.ProtoKnockoutCreatePositionStreams>newBuilder()
        .setType(
        MethodType.BIDI_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "KnockoutCreatePositionInput"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreatePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoKnockoutCreatePositionStreams.getDefaultInstance()))
        .build();
      }
    }
  }
  return getKnockoutCreatePositionInputMethod;
}

/**
 * Cache for the KnockoutCreatePositionExecute descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> knockoutCreatePositionExecuteMethod;

/**
 * KnockoutCreatePositionExecute is unary, with the same request and response types as
 * CreatePositionExecute but a different full method name.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getKnockoutCreatePositionExecuteMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoCreatePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getKnockoutCreatePositionExecuteMethod = knockoutCreatePositionExecuteMethod;
  if(getKnockoutCreatePositionExecuteMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getKnockoutCreatePositionExecuteMethod = knockoutCreatePositionExecuteMethod) == null){
        knockoutCreatePositionExecuteMethod
        =
        getKnockoutCreatePositionExecuteMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoCreatePositionModel, com.ig.mobile.ProtoDealConfirmationResult>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "KnockoutCreatePositionExecute"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoCreatePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealConfirmationResult.getDefaultInstance()))
        .build();
      }
    }
  }
  return getKnockoutCreatePositionExecuteMethod;
}

/**
 * Cache for the Refresh descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> refreshMethod;

/**
 * Refresh is unary with Empty on both sides. The reply carries no data, so the caller learns the
 * outcome only from onCompleted versus onError.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> getRefreshMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> getRefreshMethod = refreshMethod;
  if(getRefreshMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getRefreshMethod = refreshMethod) == null){
        refreshMethod
        =
        getRefreshMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.Empty>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "Refresh"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .build();
      }
    }
  }
  return getRefreshMethod;
}

/**
 * Cache for the RequestLivePrices descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> requestLivePricesMethod;

/**
 * RequestLivePrices is unary with Empty on both sides, like Refresh, and is told apart from it
 * only by its full method name.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> getRequestLivePricesMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.Empty> getRequestLivePricesMethod = requestLivePricesMethod;
  if(getRequestLivePricesMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getRequestLivePricesMethod = requestLivePricesMethod) == null){
        requestLivePricesMethod
        =
        getRequestLivePricesMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.Empty>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "RequestLivePrices"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .build();
      }
    }
  }
  return getRequestLivePricesMethod;
}

/**
 * Cache for the PositionDetails descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoPositionDetails.Otc.Detail> positionDetailsMethod;

/**
 * PositionDetails takes one Empty request and returns a server stream of the doubly nested
 * ProtoPositionDetails.Otc.Detail type.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoPositionDetails.Otc.Detail> getPositionDetailsMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoPositionDetails.Otc.Detail> getPositionDetailsMethod = positionDetailsMethod;
  if(getPositionDetailsMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getPositionDetailsMethod = positionDetailsMethod) == null){
        positionDetailsMethod
        =
        getPositionDetailsMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoPositionDetails.Otc.Detail>newBuilder()
        .setType(
        MethodType.SERVER_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "PositionDetails"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoPositionDetails.Otc.Detail.getDefaultInstance()))
        .build();
      }
    }
  }
  return getPositionDetailsMethod;
}

/**
 * Cache for the ClosePositionInput descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoClosePositionStreams> closePositionInputMethod;

/**
 * ClosePositionInput is bidirectional: a stream of ProtoClosePositionModel requests paired with a
 * stream of ProtoClosePositionStreams responses.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoClosePositionStreams> getClosePositionInputMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoClosePositionStreams> getClosePositionInputMethod = closePositionInputMethod;
  if(getClosePositionInputMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getClosePositionInputMethod = closePositionInputMethod) == null){
        closePositionInputMethod
        =
        getClosePositionInputMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoClosePositionModel, com.ig.mobile.ProtoClosePositionStreams>newBuilder()
        .setType(
        MethodType.BIDI_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "ClosePositionInput"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoClosePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoClosePositionStreams.getDefaultInstance()))
        .build();
      }
    }
  }
  return getClosePositionInputMethod;
}

/**
 * Cache for the ClosePositionExecute descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> closePositionExecuteMethod;

/**
 * ClosePositionExecute is unary and takes one ProtoClosePositionModel, returning a
 * ProtoDealConfirmationResult.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getClosePositionExecuteMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoClosePositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getClosePositionExecuteMethod = closePositionExecuteMethod;
  if(getClosePositionExecuteMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getClosePositionExecuteMethod = closePositionExecuteMethod) == null){
        closePositionExecuteMethod
        =
        getClosePositionExecuteMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoClosePositionModel, com.ig.mobile.ProtoDealConfirmationResult>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "ClosePositionExecute"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoClosePositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealConfirmationResult.getDefaultInstance()))
        .build();
      }
    }
  }
  return getClosePositionExecuteMethod;
}

/**
 * Cache for the EditPositionInput descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoEditPositionStreams> editPositionInputMethod;

/**
 * EditPositionInput is bidirectional: a stream of ProtoEditPositionModel requests paired with a
 * stream of ProtoEditPositionStreams responses.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoEditPositionStreams> getEditPositionInputMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoEditPositionStreams> getEditPositionInputMethod = editPositionInputMethod;
  if(getEditPositionInputMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getEditPositionInputMethod = editPositionInputMethod) == null){
        editPositionInputMethod
        =
        getEditPositionInputMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoEditPositionModel, com.ig.mobile.ProtoEditPositionStreams>newBuilder()
        .setType(
        MethodType.BIDI_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "EditPositionInput"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoEditPositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoEditPositionStreams.getDefaultInstance()))
        .build();
      }
    }
  }
  return getEditPositionInputMethod;
}

/**
 * Cache for the EditPositionExecute descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> editPositionExecuteMethod;

/**
 * EditPositionExecute is unary and takes one ProtoEditPositionModel, returning a
 * ProtoDealConfirmationResult.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getEditPositionExecuteMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.ProtoEditPositionModel,
  com.ig.mobile.ProtoDealConfirmationResult> getEditPositionExecuteMethod = editPositionExecuteMethod;
  if(getEditPositionExecuteMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getEditPositionExecuteMethod = editPositionExecuteMethod) == null){
        editPositionExecuteMethod
        =
        getEditPositionExecuteMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.ProtoEditPositionModel, com.ig.mobile.ProtoDealConfirmationResult>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "EditPositionExecute"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoEditPositionModel.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealConfirmationResult.getDefaultInstance()))
        .build();
      }
    }
  }
  return getEditPositionExecuteMethod;
}

/**
 * Cache for the KnockoutLevels descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoKnockoutData> knockoutLevelsMethod;

/**
 * KnockoutLevels is unary even though, like the streaming data methods, its request is Empty. The
 * caller receives a single ProtoKnockoutData.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoKnockoutData> getKnockoutLevelsMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoKnockoutData> getKnockoutLevelsMethod = knockoutLevelsMethod;
  if(getKnockoutLevelsMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getKnockoutLevelsMethod = knockoutLevelsMethod) == null){
        knockoutLevelsMethod
        =
        getKnockoutLevelsMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoKnockoutData>newBuilder()
        .setType(
        MethodType.UNARY)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "KnockoutLevels"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoKnockoutData.getDefaultInstance()))
        .build();
      }
    }
  }
  return getKnockoutLevelsMethod;
}

/**
 * Cache for the DealAvailability descriptor.
 */
private static volatile io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoDealAvailabilityStream> dealAvailabilityMethod;

/**
 * DealAvailability takes one Empty request and returns a server stream of
 * ProtoDealAvailabilityStream messages.
 */
public static io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoDealAvailabilityStream> getDealAvailabilityMethod(){
  io.grpc.MethodDescriptor<com.ig.mobile.Empty,
  com.ig.mobile.ProtoDealAvailabilityStream> getDealAvailabilityMethod = dealAvailabilityMethod;
  if(getDealAvailabilityMethod == null){
    synchronized(PositionDealerServiceGrpc.class){
      if((getDealAvailabilityMethod = dealAvailabilityMethod) == null){
        dealAvailabilityMethod
        =
        getDealAvailabilityMethod
        =
        io.grpc.MethodDescriptor.<com.ig.mobile.Empty, com.ig.mobile.ProtoDealAvailabilityStream>newBuilder()
        .setType(
        MethodType.SERVER_STREAMING)
        .setFullMethodName(
        MethodDescriptor.generateFullMethodName(
        SERVICE_NAME, "DealAvailability"))
        .setSampledToLocalTracing(true)
        .setRequestMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.Empty.getDefaultInstance()))
        .setResponseMarshaller(ProtoLiteUtils.marshaller(com.ig.mobile.ProtoDealAvailabilityStream.getDefaultInstance()))
        .build();
      }
    }
  }
  return getDealAvailabilityMethod;
}

/**
 * Creates a new async stub that supports all call types for the service
 */
public static PositionDealerServiceStub newStub(io.grpc.Channel channel){
  // Hands the library a factory because the stub's constructor is private, so the factory and
  // build are the only ways to create one.
  return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<PositionDealerServiceStub>(){
    @Override
    public PositionDealerServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions){
      return new PositionDealerServiceStub(channel, callOptions);
    }
  }, channel);
}

/**
 * Server-side base class. A subclass overrides the methods it serves, and any method left alone
 * answers with an UNIMPLEMENTED status for that method's descriptor. Dispatch into these methods
 * goes through MethodHandlers by method id.
 */
public abstract static class PositionDealerServiceImplBase implements io.grpc.BindableService{

  /**
   * Default for the server-streaming Rates call: the helper closes the observer with an
   * UNIMPLEMENTED error, so the client's stream ends in onError without any messages.
   */
  public void rates(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoRates> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getRatesMethod(), responseObserver);
  }

  public void marketData(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoMarketData.Detail> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getMarketDataMethod(), responseObserver);
  }

  public void validation(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoValidationStatus> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getValidationMethod(), responseObserver);
  }

  /**
   * Bidirectional default. It closes the response observer with UNIMPLEMENTED and returns an
   * observer that discards whatever the client sends, so the caller still gets a non-null request
   * observer.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionModel> createPositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionStreams> responseObserver){
    return ServerCalls.asyncUnimplementedStreamingCall(getCreatePositionInputMethod(), responseObserver);
  }

  /**
   * Unary default: the client's observer receives UNIMPLEMENTED through onError and never receives
   * a ProtoDealConfirmationResult.
   */
  public void createPositionExecute(com.ig.mobile.ProtoCreatePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getCreatePositionExecuteMethod(), responseObserver);
  }

  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreateOrderModel> createOrderInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreateOrderStreams> responseObserver){
    return ServerCalls.asyncUnimplementedStreamingCall(getCreateOrderInputMethod(), responseObserver);
  }

  public void createOrderExecute(com.ig.mobile.ProtoCreateOrderModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getCreateOrderExecuteMethod(), responseObserver);
  }

  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionModel> knockoutCreatePositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutCreatePositionStreams> responseObserver){
    return ServerCalls.asyncUnimplementedStreamingCall(getKnockoutCreatePositionInputMethod(), responseObserver);
  }

  public void knockoutCreatePositionExecute(com.ig.mobile.ProtoCreatePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getKnockoutCreatePositionExecuteMethod(), responseObserver);
  }

  /**
   * Default Refresh handler: the caller sees UNIMPLEMENTED instead of the Empty completion.
   */
  public void refresh(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.Empty> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getRefreshMethod(), responseObserver);
  }

  public void requestLivePrices(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.Empty> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getRequestLivePricesMethod(), responseObserver);
  }

  public void positionDetails(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoPositionDetails.Otc.Detail> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getPositionDetailsMethod(), responseObserver);
  }

  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoClosePositionModel> closePositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoClosePositionStreams> responseObserver){
    return ServerCalls.asyncUnimplementedStreamingCall(getClosePositionInputMethod(), responseObserver);
  }

  public void closePositionExecute(com.ig.mobile.ProtoClosePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getClosePositionExecuteMethod(), responseObserver);
  }

  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoEditPositionModel> editPositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoEditPositionStreams> responseObserver){
    return ServerCalls.asyncUnimplementedStreamingCall(getEditPositionInputMethod(), responseObserver);
  }

  public void editPositionExecute(com.ig.mobile.ProtoEditPositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getEditPositionExecuteMethod(), responseObserver);
  }

  /**
   * Unary default, matching the UNARY type of the KnockoutLevels descriptor.
   */
  public void knockoutLevels(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutData> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getKnockoutLevelsMethod(), responseObserver);
  }

  public void dealAvailability(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealAvailabilityStream> responseObserver){
    ServerCalls.asyncUnimplementedUnaryCall(getDealAvailabilityMethod(), responseObserver);
  }
}

/**
 * Client stub whose methods start calls at once and report results through StreamObserver
 * callbacks instead of return values. Changing call options goes through build, which makes a copy
 * on the same channel.
 */
public static final class PositionDealerServiceStub extends io.grpc.stub.AbstractAsyncStub<PositionDealerServiceStub>{
  /**
   * Private, so instances come only from newStub or from build.
   */
  private PositionDealerServiceStub(io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    super(channel, callOptions);
  }

  /**
   * AbstractStub calls this when a with-style method such as a deadline or option change needs a
   * copy with new call options. Returning this subclass keeps the service methods available on the
   * copy.
   */
  @Override
  protected PositionDealerServiceStub build(
  io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    return new PositionDealerServiceStub(channel, callOptions);
  }

  /**
   * Opens a fresh call with the stub's current call options, sends the single Empty request and
   * half-closes. Each ProtoRates then arrives through onNext until onCompleted or onError.
   */
  public void rates(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoRates> responseObserver){
    ClientCalls.asyncServerStreamingCall(
    getChannel().newCall(getRatesMethod(), getCallOptions()), request, responseObserver);
  }

  public void marketData(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoMarketData.Detail> responseObserver){
    ClientCalls.asyncServerStreamingCall(
    getChannel().newCall(getMarketDataMethod(), getCallOptions()), request, responseObserver);
  }

  public void validation(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoValidationStatus> responseObserver){
    ClientCalls.asyncServerStreamingCall(
    getChannel().newCall(getValidationMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Returns the observer the caller writes ProtoCreatePositionModel messages to. The call starts
   * right away and responses go to the supplied observer; the caller ends its side by calling
   * onCompleted or onError on the returned observer.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionModel> createPositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionStreams> responseObserver){
    return ClientCalls.asyncBidiStreamingCall(
    getChannel().newCall(getCreatePositionInputMethod(), getCallOptions()), responseObserver);
  }

  /**
   * Unary call that sends one request and delivers one ProtoDealConfirmationResult followed by
   * onCompleted, or delivers onError on failure.
   */
  public void createPositionExecute(com.ig.mobile.ProtoCreatePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Bidirectional call for orders. Messages written before the server answers are sent on the same
   * call that carries the ProtoCreateOrderStreams responses.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreateOrderModel> createOrderInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreateOrderStreams> responseObserver){
    return ClientCalls.asyncBidiStreamingCall(
    getChannel().newCall(getCreateOrderInputMethod(), getCallOptions()), responseObserver);
  }

  public void createOrderExecute(com.ig.mobile.ProtoCreateOrderModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getCreateOrderExecuteMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Bidirectional call. It writes the same ProtoCreatePositionModel type as createPositionInput
   * but is routed by its own full name, so the server handles the two separately.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionModel> knockoutCreatePositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutCreatePositionStreams> responseObserver){
    return ClientCalls.asyncBidiStreamingCall(
    getChannel().newCall(getKnockoutCreatePositionInputMethod(), getCallOptions()), responseObserver);
  }

  public void knockoutCreatePositionExecute(com.ig.mobile.ProtoCreatePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getKnockoutCreatePositionExecuteMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Unary call. The observer's onNext receives an Empty, so success is best detected by
   * onCompleted.
   */
  public void refresh(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.Empty> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getRefreshMethod(), getCallOptions()), request, responseObserver);
  }

  public void requestLivePrices(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.Empty> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getRequestLivePricesMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Server-streaming call whose observer receives ProtoPositionDetails.Otc.Detail messages until
   * the server ends the stream.
   */
  public void positionDetails(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoPositionDetails.Otc.Detail> responseObserver){
    ClientCalls.asyncServerStreamingCall(
    getChannel().newCall(getPositionDetailsMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Bidirectional call for closing, returning the request observer for ProtoClosePositionModel
   * messages.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoClosePositionModel> closePositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoClosePositionStreams> responseObserver){
    return ClientCalls.asyncBidiStreamingCall(
    getChannel().newCall(getClosePositionInputMethod(), getCallOptions()), responseObserver);
  }

  public void closePositionExecute(com.ig.mobile.ProtoClosePositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getClosePositionExecuteMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Bidirectional call for editing, returning the request observer for ProtoEditPositionModel
   * messages.
   */
  public io.grpc.stub.StreamObserver<com.ig.mobile.ProtoEditPositionModel> editPositionInput(io.grpc.stub.StreamObserver<com.ig.mobile.ProtoEditPositionStreams> responseObserver){
    return ClientCalls.asyncBidiStreamingCall(
    getChannel().newCall(getEditPositionInputMethod(), getCallOptions()), responseObserver);
  }

  public void editPositionExecute(com.ig.mobile.ProtoEditPositionModel request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getEditPositionExecuteMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Uses asyncUnaryCall to match the UNARY descriptor, so the observer receives at most one
   * ProtoKnockoutData.
   */
  public void knockoutLevels(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutData> responseObserver){
    ClientCalls.asyncUnaryCall(
    getChannel().newCall(getKnockoutLevelsMethod(), getCallOptions()), request, responseObserver);
  }

  /**
   * Server-streaming call, matching the SERVER_STREAMING type of the DealAvailability descriptor.
   */
  public void dealAvailability(com.ig.mobile.Empty request, io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealAvailabilityStream> responseObserver){
    ClientCalls.asyncServerStreamingCall(
    getChannel().newCall(getDealAvailabilityMethod(), getCallOptions()), request, responseObserver);
  }
}

/**
 * Constructor and build are package-private and protected respectively, so code in com.ig.mobile
 * can create this stub directly, and AbstractStub's with-style methods copy it through build.
 */
public static final class PositionDealerServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<PositionDealerServiceBlockingStub>{
  PositionDealerServiceBlockingStub(io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    super(channel, callOptions);
  }

  @Override
  protected PositionDealerServiceBlockingStub build(
  io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    return new PositionDealerServiceBlockingStub(channel, callOptions);
  }
}

/**
 * Like the blocking stub, it is created through its package-private constructor and copied through
 * build when call options change.
 */
public static final class PositionDealerServiceFutureStub extends io.grpc.stub.AbstractFutureStub<PositionDealerServiceFutureStub>{
  PositionDealerServiceFutureStub(io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    super(channel, callOptions);
  }

  @Override
  protected PositionDealerServiceFutureStub build(
  io.grpc.Channel channel,
  io.grpc.CallOptions callOptions){
    return new PositionDealerServiceFutureStub(channel, callOptions);
  }
}

/**
 * Ids that MethodHandlers switches on. Ids 0 to 12 are unary or server-streaming calls and go
 * through invoke(request, observer); ids 13 to 17 are bidirectional calls and go through
 * invoke(observer). Each id must stay unique and must sit in the overload matching its call type,
 * or that overload's default branch throws AssertionError.
 */
private static final int METHODID_RATES = 0;
private static final int METHODID_MARKET_DATA = 1;
private static final int METHODID_VALIDATION = 2;
private static final int METHODID_CREATE_POSITION_EXECUTE = 3;
private static final int METHODID_CREATE_ORDER_EXECUTE = 4;
private static final int METHODID_KNOCKOUT_CREATE_POSITION_EXECUTE = 5;
private static final int METHODID_REFRESH = 6;
private static final int METHODID_REQUEST_LIVE_PRICES = 7;
private static final int METHODID_POSITION_DETAILS = 8;
private static final int METHODID_CLOSE_POSITION_EXECUTE = 9;
private static final int METHODID_EDIT_POSITION_EXECUTE = 10;
private static final int METHODID_KNOCKOUT_LEVELS = 11;
private static final int METHODID_DEAL_AVAILABILITY = 12;
/**
 * The bidirectional ids start here, after every single-request id, so each switch covers one
 * contiguous range.
 */
private static final int METHODID_CREATE_POSITION_INPUT = 13;
private static final int METHODID_CREATE_ORDER_INPUT = 14;
private static final int METHODID_KNOCKOUT_CREATE_POSITION_INPUT = 15;
private static final int METHODID_CLOSE_POSITION_INPUT = 16;
private static final int METHODID_EDIT_POSITION_INPUT = 17;

// Dispatches incoming server calls to the service implementation by method id.
private static final class MethodHandlers<Req, Resp> implements
  io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
  io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
  io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
  io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp>{
  /**
   * Target of every dispatched call; its overridden or default methods receive the cast request
   * and observer.
   */
  private PositionDealerServiceImplBase serviceImpl;
  /**
   * Chooses the switch branch in both invoke overloads. A handler instance serves the one method
   * its id names.
   */
  private int methodId;

  /**
   * Entry for unary and server-streaming calls. It casts the generic request and observer to the
   * concrete types for methodId and forwards them. For example, id 0 casts the request to Empty
   * and the observer to StreamObserver<ProtoRates> before calling rates. The unchecked casts hold
   * only if the id is paired with the matching descriptor.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver){
    // Ids 13 to 17 fall through to the default branch here, because this overload has a request in
    // hand and bidirectional calls do not.
    switch(methodId){
      // Server-streaming ids share this overload with unary ones because both receive the whole
      // request before the implementation runs.
      case METHODID_RATES:
      serviceImpl.rates((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoRates>) responseObserver);
      break;
      case METHODID_MARKET_DATA:
      serviceImpl.marketData((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoMarketData.Detail>) responseObserver);
      break;
      case METHODID_VALIDATION:
      serviceImpl.validation((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoValidationStatus>) responseObserver);
      break;
      // The Execute ids take the same model types as their Input counterparts, but here the model
      // arrives as one complete message.
      case METHODID_CREATE_POSITION_EXECUTE:
      serviceImpl.createPositionExecute((com.ig.mobile.ProtoCreatePositionModel) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult>) responseObserver);
      break;
      case METHODID_CREATE_ORDER_EXECUTE:
      serviceImpl.createOrderExecute((com.ig.mobile.ProtoCreateOrderModel) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult>) responseObserver);
      break;
      case METHODID_KNOCKOUT_CREATE_POSITION_EXECUTE:
      serviceImpl.knockoutCreatePositionExecute((com.ig.mobile.ProtoCreatePositionModel) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult>) responseObserver);
      break;
      case METHODID_REFRESH:
      serviceImpl.refresh((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.Empty>) responseObserver);
      break;
      case METHODID_REQUEST_LIVE_PRICES:
      serviceImpl.requestLivePrices((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.Empty>) responseObserver);
      break;
      case METHODID_POSITION_DETAILS:
      serviceImpl.positionDetails((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoPositionDetails.Otc.Detail>) responseObserver);
      break;
      case METHODID_CLOSE_POSITION_EXECUTE:
      serviceImpl.closePositionExecute((com.ig.mobile.ProtoClosePositionModel) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult>) responseObserver);
      break;
      case METHODID_EDIT_POSITION_EXECUTE:
      serviceImpl.editPositionExecute((com.ig.mobile.ProtoEditPositionModel) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealConfirmationResult>) responseObserver);
      break;
      case METHODID_KNOCKOUT_LEVELS:
      serviceImpl.knockoutLevels((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutData>) responseObserver);
      break;
      case METHODID_DEAL_AVAILABILITY:
      serviceImpl.dealAvailability((com.ig.mobile.Empty) request,
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoDealAvailabilityStream>) responseObserver);
      break;
      default:
      // Reached for any id not listed, including the bidirectional ids 13 to 17.
      throw new AssertionError();
    }
  }

  /**
   * Entry for bidirectional calls. No request exists yet, so it hands the response observer to the
   * implementation and returns the implementation's request observer, which then receives each
   * client message. For example, id 15 calls knockoutCreatePositionInput and casts its
   * StreamObserver<ProtoCreatePositionModel> back to StreamObserver<Req>.
   */
  @Override
  @SuppressWarnings("unchecked")
  public io.grpc.stub.StreamObserver<Req> invoke(
  io.grpc.stub.StreamObserver<Resp> responseObserver){
    // This single method satisfies both ClientStreamingMethod and BidiStreamingMethod, whose
    // invoke signatures are identical. Every id handled below is bidirectional.
    switch(methodId){
      case METHODID_CREATE_POSITION_INPUT:
      return (io.grpc.stub.StreamObserver<Req>) serviceImpl.createPositionInput(
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreatePositionStreams>) responseObserver);
      case METHODID_CREATE_ORDER_INPUT:
      return (io.grpc.stub.StreamObserver<Req>) serviceImpl.createOrderInput(
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoCreateOrderStreams>) responseObserver);
      case METHODID_KNOCKOUT_CREATE_POSITION_INPUT:
      return (io.grpc.stub.StreamObserver<Req>) serviceImpl.knockoutCreatePositionInput(
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoKnockoutCreatePositionStreams>) responseObserver);
      case METHODID_CLOSE_POSITION_INPUT:
      return (io.grpc.stub.StreamObserver<Req>) serviceImpl.closePositionInput(
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoClosePositionStreams>) responseObserver);
      case METHODID_EDIT_POSITION_INPUT:
      return (io.grpc.stub.StreamObserver<Req>) serviceImpl.editPositionInput(
      (io.grpc.stub.StreamObserver<com.ig.mobile.ProtoEditPositionStreams>) responseObserver);
      default:
      // Any id from 0 to 12 lands here, since those calls must go through the request-taking
      // overload.
      throw new AssertionError();
    }
  }
}
}
