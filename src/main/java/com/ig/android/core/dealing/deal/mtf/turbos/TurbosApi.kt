/*
 * Retrofit call that fetches instruments for one reference epic and option type.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface TurbosApi {

    /**
     * Retrofit appends both parameters to the fixed field and include queries already in the path.
     */
    @GET("/findergateway/v1/instruments?fields=id,epic,strikeLevel,underlyingName&includes=marketSnapshotData")
    fun fetchInstruments(
            @Query("referenceEpic") referenceEpic: String,
            @Query("optionType") directionSource: OptionType
    ): Single<TurbosResults>
}
