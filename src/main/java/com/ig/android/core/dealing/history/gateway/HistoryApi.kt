/*
 * Declares the endpoints for activity, transaction and trade history, each returning a Single that
 * emits one parsed response or an error. Durations and date ranges go into the URL path, while the
 * trade list and detail calls send their values as query parameters.
 */
package com.ig.android.core.dealing.history.gateway

import com.ig.android.core.dealing.history.model.ActivitiesHistoryResponse
import com.ig.android.core.dealing.history.model.MtfTradeHistoryListResponse
import com.ig.android.core.dealing.history.model.ShareDealingTradeHistoryListResponse
import com.ig.android.core.dealing.history.model.TradeHistoryDetailsResponse
import com.ig.android.core.dealing.history.model.TransactionsHistoryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, ignoring any path in
     * the base URL. lastDuration goes into the path as a plain number.
     */
    @GET("/deal/v2/history/activity/{lastDuration}")
    fun getActivitiesHistory(@Path("lastDuration") lastDuration: Long): Single<ActivitiesHistoryResponse>

    @GET("/deal/v2/history/transactions/{transactionType}/{lastDuration}")
    fun getTransactionsHistory(
            @Path("transactionType") transactionType: String,
            @Path("lastDuration") lastDuration: Long
    ): Single<TransactionsHistoryResponse>

    /**
     * The date strings are inserted as given; HistoryRepository formats them as dd-MM-yyyy before
     * calling.
     */
    @GET("/deal/v2/history/transactions/{transactionType}/{fromDate}/{toDate}")
    fun getTransactionsHistoryBetween(
            @Path("transactionType") transactionType: String,
            @Path("fromDate") fromDate: String,
            @Path("toDate") toDate: String
    ): Single<TransactionsHistoryResponse>


    @GET("/deal/v2/history/activity/{fromDate}/{toDate}")
    fun getActivitiesHistoryBetween(
            @Path("fromDate") fromDate: String,
            @Path("toDate") toDate: String
    ): Single<ActivitiesHistoryResponse>

    /**
     * recordsPerPage and pageNumber select one page of results; HistoryRepository asks for page 1
     * with 100 records.
     */
    @GET("/deal/ledgerhistory/list")
    fun getShareDealingTradeHistoryList(

         @Query("startDate") startDate : String,
         @Query("endDate") endDate : String,
         @Query("recordsPerPage") recordsPerPage : Int,
         @Query("pageNumber") pageNumber : Int,

        ) : Single<ShareDealingTradeHistoryListResponse>

    @GET("/deal/mtftradehistory/list")
    fun getMtfTradeHistoryList(

             @Query("startDate") startDate : String,
             @Query("endDate") endDate : String,
             @Query("recordsPerPage") recordsPerPage : Int,
             @Query("pageNumber") pageNumber : Int,

            ) : Single<MtfTradeHistoryListResponse>
   
    /**
     * tradeDate is passed through as given, with no formatting here or in HistoryRepository.
     */
    @GET("/deal/ledgerhistory/details")
    fun getTradeHistoryDetails(

             @Query("tradeDate") tradeDate : String,
             @Query("orderId") orderId : String

    ) : Single<TradeHistoryDetailsResponse>
}
