/*
 * Retrofit endpoint that GETs the current encryption key and timestamp and sends a version header
 * of 1.
 */
package com.ig.core.security.api.encryption

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface EncryptionApi {
    @GET("/clientsecurity/encryptionkey")
    @Headers("version: 1")
    fun fetchEncryptionKey(): Call<ApiEncryptionKeyResponse>
}
