package com.ig.android.core.dealing.deal.mtf.rates

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit endpoints that search instruments by epic or by reference epic. Both use the same path,
 * ask for distinct referenceEpic values and include the reference market snapshot, returning the
 * InstrumentsResults wrapper.
 */
interface ReferenceInstrumentApi {

    companion object Holder

    @GET("/findergateway/v1/instruments?&distinct=true&fields=referenceEpic&includes=referenceMarketSnapshotData")
    fun getInstrumentsByEpic(@Query("epic") epic: String): Single<InstrumentsResults>

    @GET("/findergateway/v1/instruments?&distinct=true&fields=referenceEpic&includes=referenceMarketSnapshotData")
    fun getInstrumentsByReferenceEpic(@Query("referenceEpic") epic: String): Single<InstrumentsResults>
}
