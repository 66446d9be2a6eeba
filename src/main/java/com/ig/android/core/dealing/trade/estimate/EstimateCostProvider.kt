package com.ig.android.core.dealing.trade.estimate

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * T is the validated form model that a provider turns into cost estimates.
 */
interface EstimateCostProvider<T : Any> {
    fun estimateCosts(userInput: Observable<Optional<T>>): Flowable<Optional<EstimateCost>>
    /**
     * Same input as estimateCosts, costed for the limit instead of the stop.
     */
    fun estimateCostsLatest(userInput: Observable<Optional<T>>): Flowable<Optional<EstimateCost>>
}
