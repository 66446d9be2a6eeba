/*
 * Declares the Retrofit endpoints for price alerts. The list and single-alert reads return a
 * parsed body as a Single. Delete, create and edit return a Completable, which signals only
 * success or error.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.ig.android.core.dealing.alerts.model.AlertRequest
import com.ig.android.core.dealing.alerts.model.AlertResponse
import com.ig.android.core.dealing.alerts.model.PriceAlert
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlertApi {

    @GET("/deal/alerts/price")
    fun getAlertsList(): Single<AlertResponse>

    @DELETE("/deal/alerts/price/{id}")
    fun deleteAlert(@Path("id") id: String): Completable

    @POST("/deal/alerts/price")
    fun createAlert(@Body alertRequest: AlertRequest): Completable

    /**
     * Edit sends the same request body as create and picks the alert by the id in the path.
     */
    @PUT("/deal/alerts/price/{id}")
    fun editAlert(@Path("id") id: String, @Body alertRequest: AlertRequest): Completable

    @GET("/deal/alerts/price/{id}")
    fun getAlert(@Path("id") id: String): Single<PriceAlert>
}
