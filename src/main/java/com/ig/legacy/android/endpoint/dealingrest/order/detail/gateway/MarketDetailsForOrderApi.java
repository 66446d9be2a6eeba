/*
 * Declares a Retrofit endpoint that fetches a working order's details by deal id and emits the raw
 * HTTP response once through an RxJava Single.
 */
package com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway;

import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderResponseModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MarketDetailsForOrderApi {
    @GET("/deal/v2/markets/details/workingorders/{dealId}")
    Single<Response<WorkingOrderResponseModel>> getWorkingOrderDetails(@Path("dealId") String dealId);
}
