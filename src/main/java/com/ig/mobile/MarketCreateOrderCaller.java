package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Adapter that starts create-order on the market dealer async stub. stub must be assigned before accept
 * is called.
 */
class MarketCreateOrderCaller implements BiConsumer<ProtoCreateOrderModel, StreamObserver<ProtoDealConfirmationResult>>{

	RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;
	@Override
	public void accept(ProtoCreateOrderModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
		
		stub.asyncStub.createOrderExecute(request, responseObserver);
		
	}

}
