/*
 * Starts knockoutCreatePositionExecute on the position dealer delegate, the same call that
 * RxPositionDealerServiceStub.createPositionDirect makes. The stub must be set before accept runs.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionCreatePositionDirectCaller implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>{

	RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;
	
	@Override
	public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
	 stub.delegate.knockoutCreatePositionExecute(request, responseObserver);
		
	}

}
