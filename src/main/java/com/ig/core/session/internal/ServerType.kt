/*
 * Pairs a base API address with an optional OkHttp interceptor; the interceptor is null when none
 * applies.
 */
package com.ig.core.session.internal

import okhttp3.Interceptor

data class ServerType(
    val apiAddress: String,
    val liveDemoSwitcherInterceptor: Interceptor?
)
