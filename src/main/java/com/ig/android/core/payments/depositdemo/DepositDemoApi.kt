/*
 * Declares the Retrofit endpoint that posts a virtual deposit request and returns the whole HTTP
 * response, so callers can check status and body themselves.
 */
package com.ig.android.core.payments.depositdemo

import com.ig.android.core.payments.depositdemo.model.api.ApiDepositDemoRequest
import com.ig.android.core.payments.depositdemo.model.api.ApiDepositDemoResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DepositDemoApi {
  @POST("/wt-payments-ui/funds/deposits/virtual")
  fun createVirtualDeposit(@Body request: ApiDepositDemoRequest): Single<Response<ApiDepositDemoResponse>>
}
