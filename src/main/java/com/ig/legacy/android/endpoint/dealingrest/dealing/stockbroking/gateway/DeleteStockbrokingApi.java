/*
 * Declares a Retrofit call that removes a stockbroking working order, identified by its dealId
 * path segment, and returns the DealResponse in a Single.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DeleteStockbrokingApi {

    @POST("/deal/orders/workingorders/stockbroking/{dealId}")
    @Headers("_method: DELETE")
    Single<Response<DealResponse>> deleteWorkingOrder(@Path("dealId") String dealId, @Body DealRequest deleteRequest);
}
