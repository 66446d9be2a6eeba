/*
 * Builds interceptors from request-mapping functions and returns modified request copies.
 */
package com.ig.core.session.internal.interceptors

import okhttp3.Interceptor
import okhttp3.Request

internal fun mapRequests(mapper: (Request) -> Request) = Interceptor { chain ->
    val request = chain.request()
    chain.proceed(mapper(request))
}

internal fun Request.changeUrl(url: String) =
    newBuilder()
        .url(url)
        .build()

/**
 * Replaces any existing header of that name.
 */
internal fun Request.addHeader(name: String, header: String) =
    newBuilder()
        .header(name, header)
        .build()
