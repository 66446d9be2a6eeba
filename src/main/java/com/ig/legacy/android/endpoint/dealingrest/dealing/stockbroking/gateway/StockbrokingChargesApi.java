/*
 * Declares Retrofit POST calls for two estimates, charges and order size, each taking its own
 * request body. Each returns its own response type inside a Retrofit Response within an RxJava
 * Single, so the HTTP status can be checked before the body is read.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StockbrokingChargesApi {
    /**
     * Posted under the considerations path, which it shares with estimateOrderSize.
     */
    @POST("/deal/orders/considerations/estimatecharges")
    Single<Response<StockbrokingChargeEstimateResponse>> estimateCharges(@Body StockbrokingChargeEstimateRequest stockbrokingChargeEstimateRequest);

    /**
     * The request and response types differ from estimateCharges, so the two results can't be
     * swapped.
     */
    @POST("/deal/orders/considerations/estimateordersize")
    Single<Response<StockbrokingOrderEstimateResponse>> estimateOrderSize(@Body StockbrokingOrderEstimateRequest stockbrokingOrderEstimateRequest);
}
