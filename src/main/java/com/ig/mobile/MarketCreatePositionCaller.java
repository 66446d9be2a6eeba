/*
 * Adapts the BiConsumer shape to a create-position call on the market dealer stub's asyncStub. The
 * stub field must be set before accept runs.
 */
package com.ig.mobile;

import com.salesforce.reactivegrpc.common.BiConsumer;

import io.grpc.stub.StreamObserver;

class MarketCreatePositionCaller implements BiConsumer<ProtoCreatePositionModel, StreamObserver<ProtoDealConfirmationResult>>{


	RxMarketDealerServiceGrpc.RxMarketDealerServiceStub stub;


	@Override
	public void accept(ProtoCreatePositionModel request, StreamObserver<ProtoDealConfirmationResult> responseObserver) {
		 stub.asyncStub.createPositionExecute(request, responseObserver);
		
	}

}
