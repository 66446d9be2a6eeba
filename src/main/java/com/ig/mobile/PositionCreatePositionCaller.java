package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Adapter that starts create-position on the position dealer delegate. stub must be non-null when
 * accept runs, otherwise it throws NullPointerException.
 */
class PositionCreatePositionCaller implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>{

	RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;
	
	@Override
	public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
	 stub.delegate.createPositionExecute(request, responseObserver);
							
		
	}

}
