package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

/**
 * Adapter for the direct create-position call on the market dealer async stub. stub must be
 * assigned first, or accept throws NullPointerException.
 */
class MarketCreatePositionDirectCaller implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>{

	RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;
	
	@Override
	public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
		
		stub.asyncStub.createPositionExecute(request, responseObserver);
		
	}

}
