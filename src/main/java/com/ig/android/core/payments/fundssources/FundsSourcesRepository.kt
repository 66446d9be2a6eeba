package com.ig.android.core.payments.fundssources

import com.ig.android.core.payments.fundssources.model.ApiFundsSourcesResponse
import com.ig.android.core.payments.fundssources.model.FundsSourcesResult
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * The chain is built once, when the repository is created, and every subscriber shares this one
 * Single.
 */
internal class FundsSourcesRepository(fundsSourcesApi: FundsSourcesApi, private val mapper: FundsSourcesMapper) {
    val fundsSources: Single<FundsSourcesResult> =
        fundsSourcesApi.getFundsSources()
            .e(Function { fundsSourcesResponse: ApiFundsSourcesResponse ->
                mapper.mapFundsSources(fundsSourcesResponse) })
            .i()
            .a(1)
            .f(1, TimeUnit.SECONDS)
            .d()
}
