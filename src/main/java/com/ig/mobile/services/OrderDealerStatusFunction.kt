/*
 * Maps an order dealer stub to its stream of validation statuses, opening one stream for each stub
 * passed in.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoValidationStatus
import com.ig.mobile.RxOrderDealerServiceGrpc
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object OrderDealerStatusFunction : Function<RxOrderDealerServiceGrpc.RxOrderDealerServiceStub, Flowable<ProtoValidationStatus>> {
    /**
     * The status stream takes no parameters, so the shared default empty instance is sent.
     */
    override fun apply(stub: RxOrderDealerServiceGrpc.RxOrderDealerServiceStub) =
            stub.validationStatusStream(Empty.getDefaultInstance())
}
