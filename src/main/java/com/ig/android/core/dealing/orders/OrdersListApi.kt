/*
 * Retrofit endpoint that fetches the working orders as a one-shot RxJava Single.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.orders.data.api.ApiOrderWrapper
import io.reactivex.Single
import retrofit2.http.GET

interface OrdersListApi {

    @GET("deal/orders/workingorders")
    fun getWorkingOrders(): Single<List<ApiOrderWrapper>>
}
