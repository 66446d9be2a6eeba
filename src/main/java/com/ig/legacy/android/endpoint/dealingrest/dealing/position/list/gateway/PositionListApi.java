/*
 * Declares a Retrofit endpoint that fetches the open positions list as one RxJava Single wrapping
 * the full HTTP response.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PositionListApi {

    @GET("/deal/orders/positions")
    Single<Response<PositionsResponse>> getPositions();
}
