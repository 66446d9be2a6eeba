/*
 * Declares a Retrofit GET endpoint that fetches working orders as an RxJava Single emitting the
 * whole HTTP response, so callers can check its status.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.list.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderListResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface OrderListApi {

    @GET("/deal/orders/workingorders")
    Single<Response<WorkingOrderListResponse>> getWorkingOrders();

}
