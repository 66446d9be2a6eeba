/*
 * Retrofit interface fetching one signal by its id from the signals gateway, delivered as an
 * RxJava Single.
 */
package com.ig.android.core.dealing.widget.signal.gateway

import com.ig.android.core.dealing.widget.signal.model.SignalResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SignalDetailsApi {
    @GET("/signals-gateway/signal/{id}")
    fun getSignalDetails(@Path("id") signalId: String): Single<SignalResponse>
}
