/*
 * Retrofit endpoint that fetches the market summary for one epic and emits it once as a Single.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TurboInfoApi {

    @GET("/dealing-rest/markets/summary/{epic}")
    fun getSummary(@Path("epic") epic: String): Single<TurboInfoResponse>
}
