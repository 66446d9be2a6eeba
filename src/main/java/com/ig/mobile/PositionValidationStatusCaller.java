/*
 * Starts the delegate's validation call, as RxPositionDealerServiceStub.getValidationStatus does,
 * but without the Rx wrapping. The stub must be assigned first.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class PositionValidationStatusCaller implements BiConsumer<Empty, StreamObserver<ProtoValidationStatus>>{

	RxPositionDealerServiceGrpc.RxPositionDealerServiceStub stub;

	@Override
	public void accept(Empty empty, StreamObserver<ProtoValidationStatus> observer) {
			stub.delegate.validation(empty,observer);
		
	}

}
