/*
 * Declares a Retrofit GET that puts the epic into the path and emits, as one RxJava value, a
 * Response wrapping the parsed MarketDataModel, so callers can check the HTTP status.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.gateway;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MarketDetailsApi {

    @GET("/deal/v2/markets/details/{epic}")
    Single<Response<MarketDataModel>> getMarketDetails(@Path("epic") final String epic);

}
