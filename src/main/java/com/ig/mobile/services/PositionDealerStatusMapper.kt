/*
 * Adapts a dealer service stub so it can be used as a mapping function in an Rx chain, turning it
 * into a flowable of validation statuses requested with an empty message.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoValidationStatus
import com.ig.mobile.RxPositionDealerServiceGrpc.RxPositionDealerServiceStub
import io.reactivex.Flowable
import io.reactivex.functions.Function

object PositionDealerStatusMapper : Function<RxPositionDealerServiceStub, Flowable<ProtoValidationStatus>> {
    override fun apply(stub: RxPositionDealerServiceStub): Flowable<ProtoValidationStatus> {
        return stub.getValidationStatus(Empty.getDefaultInstance())
    }
}
