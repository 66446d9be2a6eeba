/*
 * Declares a Retrofit PUT that sends changes to a stockbroking working order, named by dealId, and
 * returns the DealResponse in a Single.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EditStockbrokingApi {

    /**
     * Uses the same path as the delete call; only the HTTP method and body type differ.
     */
    @PUT("/deal/orders/workingorders/stockbroking/{dealId}")
    Single<Response<DealResponse>> editWorkingOrder(@Path("dealId") String dealId, @Body EditStockbrokingOrderRequest editRequest);
}
