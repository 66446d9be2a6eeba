/*
 * Retrofit declaration that fetches distinct instruments for one category, limited to two fields
 * plus reference snapshot data.
 */
package com.zenmeria.android.markets.network.gateway

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ReferenceInstrumentsApi {

    @GET(
        "/findergateway/v1/instruments?" +
                "&distinct=true" +
                "&fields=referenceEpic,underlyingName" +
                "&includes=referenceMarketSnapshotData"
    )
    /**
     * Retrofit appends the category as a further query parameter after the fixed ones.
     */
    fun markets(@Query("category") category: String): Single<InstrumentsResults>
}
