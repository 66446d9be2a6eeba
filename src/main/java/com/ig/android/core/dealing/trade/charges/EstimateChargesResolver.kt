/*
 * Turns a stream of optional charge inputs into a stream of estimate states. An empty input gives
 * NotRequested straight away. A present input emits Loading, then either the mapped result or
 * Failure. Results pass through switchToMainScheduler.
 */
package com.ig.android.core.dealing.trade.charges

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.trade.charges.api.ApiEstimateChargesRequest
import com.ig.android.core.dealing.trade.charges.api.EstimateChargesApi
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class EstimateChargesResolver(
    private val mapper: EstimateChargesMapper,
    private val api: EstimateChargesApi,
    private val requestCreator: (EstimateChargesInput) -> ApiEstimateChargesRequest,
    private val input: Observable<Optional<EstimateChargesInput>>
) {
    private fun estimateCharges(input: Optional<EstimateChargesInput>): Observable<EstimateCharges> =
        when (input) {
            // Empty needs no request, so NotRequested is emitted immediately. For a value,
            // onErrorReturn sits on the request itself, so API or mapping errors become Failure
            // instead of ending the outer stream. Loading is emitted first because startWith is
            // applied last.
            Empty ->
                Observable.just(EstimateCharges.NotRequested)
            is Value ->
                api
                    .estimateCharges(requestCreator(input.value))
                    .map(mapper::toEstimateCharges)
                    .onErrorReturn(FailureMapper)
                    .toObservable()
                    .distinctUntilChanged()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .startWith(EstimateCharges.Loading)
        }

    /**
     * With switchMap, each new input disposes the in-flight request, so an estimate for an older
     * input cannot arrive after a newer one.
     */
    fun observeCharges(): Observable<EstimateCharges> {
        return input
            .switchMap { input ->
                estimateCharges(input)
            }
            .switchToMainScheduler()
    }

    /**
     * Every throwable maps to the same Failure object; the error detail is not kept.
     */
    private object FailureMapper : Function<Throwable, EstimateCharges.Failure> {
        override fun apply(error: Throwable) = EstimateCharges.Failure
    }
}
