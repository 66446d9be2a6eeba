package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Adapter that starts create-order on the position dealer delegate. stub must be set before use,
 * or accept throws NullPointerException.
 */
class PositionCreateOrderCaller implements BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>>{


	RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;
	
	@Override
	public void accept(ProtoCreateOrderModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
	  stub.delegate.createOrderExecute(request, responseObserver);
		
	}

}
