package com.ig.android.core.app.tracking.trackers

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit call that posts one ApiClientStats as the request body; the Completable reports only
 * success or error.
 */
interface DealClientStatsApi {

    @POST("/deal/audit/clientstats")
    fun postClientStats(@Body clientStats: ApiClientStats): Completable
}
