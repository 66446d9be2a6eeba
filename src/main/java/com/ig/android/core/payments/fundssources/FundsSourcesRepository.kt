/*
 * Fetches funds sources once, maps them, and shares the mapped result among concurrent
 * subscribers.
 */
package com.ig.android.core.payments.fundssources

import com.ig.android.core.payments.fundssources.model.ApiFundsSourcesResponse
import com.ig.android.core.payments.fundssources.model.FundsSourcesResult
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class FundsSourcesRepository(fundsSourcesApi: FundsSourcesApi, private val mapper: FundsSourcesMapper) {
    /**
     * replay(1) lets overlapping subscribers share one request and its last result; the one-second
     * refCount delays disconnecting after the last subscriber leaves; singleOrError restores a
     * Single.
     */
    val fundsSources: Single<FundsSourcesResult> =
        fundsSourcesApi.getFundsSources()
            .map(Function { fundsSourcesResponse: ApiFundsSourcesResponse ->
                mapper.mapFundsSources(fundsSourcesResponse) })
            .toObservable()
            .replay(1)
            .refCount(1, TimeUnit.SECONDS)
            .singleOrError()
}
