/*
 * OkHttp interceptor that adds CST and X-SECURITY-TOKEN headers from a TokensProvider to each
 * request, omitting any token that is null.
 */
package com.ig.core.session.internal.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthenticationInterceptor(
    private val tokensProvider: TokensProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addAuthHeaders()

        return chain.proceed(requestBuilder.build())
    }

    private fun Request.Builder.addAuthHeaders() {
        header("CST", tokensProvider.getCstToken())
        header("X-SECURITY-TOKEN", tokensProvider.getSecurityToken())
    }

    /**
     * A null value leaves the request's existing header untouched; a non-null value goes to the
     * builder's own header, which replaces earlier values of that name.
     */
    private fun Request.Builder.header(name: String, value: String?) {
        value?.let {
            this.header(name, it)
        }
    }
}
