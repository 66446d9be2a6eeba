/*
 * Turns a performance stub into its ping stream, feeding it the RTT measurement requests held
 * since construction.
 */
package com.ig.mobile.services

import com.ig.mobile.ProtoRttMeasurement
import com.ig.mobile.RxPerformanceServiceGrpc
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class RttRequestMapper(
        private val request: Flowable<ProtoRttMeasurement>
) : Function<RxPerformanceServiceGrpc.RxPerformanceServiceStub, Flowable<ProtoRttMeasurement>> {
    /**
     * Under switchMap in the stub adapter, each new stub starts a new ping stream over this same
     * request Flowable.
     */
    override fun apply(stub: RxPerformanceServiceGrpc.RxPerformanceServiceStub) =
            stub.pingStream(request)
}
