/*
 * Retrofit endpoint that fetches all open positions as one list of wrapped API records.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.positions.data.api.ApiPositionWrapper

import io.reactivex.Single

import retrofit2.http.GET

interface PositionsListApi {

    @GET("deal/positions")
    fun getPositions(): Single<List<ApiPositionWrapper>>
}
