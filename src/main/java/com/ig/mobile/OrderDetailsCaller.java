/*
 * Forwards an Empty request and its observer to orderDetails on the order dealer stub's delegate.
 * The stub must be assigned before accept runs.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class OrderDetailsCaller implements BiConsumer<Empty, StreamObserver<ProtoOrderDetails.Otc.Detail>>{


	RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;
	@Override
	public void accept(Empty request, StreamObserver<ProtoOrderDetails.Otc.Detail> responseObserver) {
	
	 stub.delegate.orderDetails(request, responseObserver);
		
	}

}
