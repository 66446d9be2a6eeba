/*
 * Retrofit endpoints that poll a deal reference and return the stockbroking confirm payload.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockBrokingConfirmData;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PollingApi {
    /**
     * Wrapping the body in Response delivers non-2xx replies as values that carry a status code,
     * instead of as errors.
     */
    @GET("/deal/executionreport/{dealReference}")
    Single<Response<StockBrokingConfirmData>> fetchExecutionReport(@Path("dealReference") String dealReference);

    @GET("/deal/stockbroking/quote/{dealReference}")
    Single<Response<StockBrokingConfirmData>> fetchStockBrokingQuote(@Path("dealReference") String dealReference);
}
