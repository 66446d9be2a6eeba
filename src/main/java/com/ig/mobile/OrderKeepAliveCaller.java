package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Adapter for the order dealer keepAlive call. stub must be set before accept is invoked.
 */
class OrderKeepAliveCaller implements BiConsumer<Empty, StreamObserver<Empty>>{


	RxOrderDealerServiceGrpc.RxOrderDealerServiceStub stub;
	@Override
	public void accept(Empty request, StreamObserver<Empty> responseObserver) {
	
	 stub.delegate.refresh(request, responseObserver);
		
	}

}
