/*
 * Retrofit interface for the DEAL preference group. One GET reads every flag, one PUT writes a
 * single named flag with a bare boolean body, and another PUT writes the stops and limits pair.
 */
package com.ig.android.core.dealing.settings.network.gateway

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface DealPreferencesApi {
    @GET("/usermanagement/preferences/DEAL")
    fun getPreferences(): Single<DealPreferences>

    /**
     * The name is put into the URL path as given, and callers pass the JSON field names.
     */
    @PUT("/usermanagement/preferences/DEAL/{preferenceName}")
    fun updatePreference(@Path("preferenceName") name: String, @Body value: Boolean): Completable

    @PUT("/usermanagement/preferences/DEAL")
    fun updateStopsAndLimits(@Body value: StopsAndLimitsPreferences): Completable
}
