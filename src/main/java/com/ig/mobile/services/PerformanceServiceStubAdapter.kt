package com.ig.mobile.services

import com.ig.mobile.ProtoRttMeasurement
import com.ig.mobile.RxPerformanceServiceGrpc
import com.ig.mobile.services.decorators.RequestDecoratorProvider
import com.ig.mobile.services.decorators.decorateFlowable
import io.reactivex.Flowable

class PerformanceServiceStubAdapter(
        private val stub: Flowable<RxPerformanceServiceGrpc.RxPerformanceServiceStub>,
        private val decoratorProvider: RequestDecoratorProvider
) {

    /**
     * Streams RTT measurements: the request stream is passed to the latest stub,
     * and the result is wrapped with the flowable decorators.
     */
    fun measureRtt(request: Flowable<ProtoRttMeasurement>): Flowable<ProtoRttMeasurement> {
        // switchMap drops the stream from the previous stub when a new stub arrives, so RTT
        // results only ever come from the latest stub and the request stream is subscribed again
        // for it.
        val flowable = stub.switchMap(RttRequestMapper(request))
        // Decorators wrap the switched stream as a whole, so they apply once across stub changes
        // rather than per stub.
        return flowable.decorateFlowable(decoratorProvider.flowableDecorators)
    }
}
