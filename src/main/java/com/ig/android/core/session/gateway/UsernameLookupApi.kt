/*
 * Retrofit endpoint that checks a username on the gateway and emits the server's Boolean reply as
 * a Single.
 */
package com.ig.android.core.session.gateway

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface UsernameLookupApi {
    @GET("/productapplicationsgateway/username/{userName}/check")
    fun checkUsername(@Path("userName") userName: String): Single<Boolean>
}
