/*
 * Declares Retrofit calls that post stockbroking order, quote and consideration requests as JSON
 * bodies and get back a DealResponse. Each call returns an RxJava Single of a Retrofit Response.
 * Because of that wrapper, a non-2xx status arrives as a normal emission with the status readable,
 * not as an error. Nothing is sent until the Single is subscribed.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingAtQuoteRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingGetQuoteConsiderationRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingGetQuoteRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingOnExchangeConsiderationRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingOnExchangeRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CreateStockbrokingApi {

    /**
     * Shares its path prefix with createOnExchangeOrder but adds a consideration segment, so the
     * two calls reach separate endpoints.
     */
    @POST("/deal/orders/workingorders/consideration/stockbroking")
    Single<Response<DealResponse>> createOnExchangeConsideration(@Body StockbrokingOnExchangeConsiderationRequest api);

    @POST("/deal/orders/workingorders/stockbroking")
    Single<Response<DealResponse>> createOnExchangeOrder(@Body StockbrokingOnExchangeRequest api);

    /**
     * Uses the onquote working-order path rather than the plain stockbroking one above.
     */
    @POST("/deal/orders/workingorders/onquote/stockbroking")
    Single<Response<DealResponse>> createAtQuoteOrder(@Body StockbrokingAtQuoteRequest api);

    /**
     * This call and createQuote sit under /deal/stockbroking, not under the working-orders tree.
     */
    @POST("/deal/stockbroking/considerationquote")
    Single<Response<DealResponse>> createQuoteConsideration(@Body StockbrokingGetQuoteConsiderationRequest api);

    @POST("/deal/stockbroking/quote")
    Single<Response<DealResponse>> createQuote(@Body StockbrokingGetQuoteRequest api);
}
