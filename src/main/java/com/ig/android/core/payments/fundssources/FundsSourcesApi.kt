/*
 * Declares the Retrofit GET call that fetches funds sources as a single RxJava response,
 * requesting a versioned JSON media type.
 */
package com.ig.android.core.payments.fundssources

import com.ig.android.core.payments.fundssources.model.ApiFundsSourcesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface FundsSourcesApi {
    @GET("/wt-payments-ui/funds/sources")
    @Headers("Accept: application/vnd.ig.paymentsui-v1.2+json")
    fun getFundsSources(): Single<ApiFundsSourcesResponse>
}
