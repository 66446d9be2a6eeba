/*
 * Declares the Retrofit call that fetches a deal's execution report by its reference, yielding the
 * raw API confirmation as a single RxJava result.
 */
package com.ig.android.core.dealing.trade.confirmation

import com.ig.android.core.dealing.trade.confirmation.data.api.ApiDealConfirmation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface DealConfirmationApi {
    @GET("/deal/executionreport/{dealReference}")
    fun confirmation(
            @Path(value = "dealReference") dealReference: String
    ): Single<ApiDealConfirmation>
}
