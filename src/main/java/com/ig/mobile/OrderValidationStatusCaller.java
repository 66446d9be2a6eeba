/*
 * Starts the validation call on the order dealer stub's delegate for an Empty request. The stub
 * field must be set before use.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderValidationStatusCaller implements BiConsumer<Empty, StreamObserver<ProtoValidationStatus>>{


	RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;
	@Override
	public void accept(Empty request, StreamObserver<ProtoValidationStatus> responseObserver) {
	
	 stub.delegate.validation(request,responseObserver);
		
	}

}
