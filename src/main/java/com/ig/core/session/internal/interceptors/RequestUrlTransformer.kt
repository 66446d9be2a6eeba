/*
 * Rebuilds a request's URL on a new base, keeping the encoded path and query.
 */
package com.ig.core.session.internal.interceptors

import okhttp3.Request

internal object RequestUrlTransformer {

    /**
     * For a base "B", path "/p" and query "a=1", the result is "B/p?a=1"; an empty or absent query
     * adds no "?".
     */
    fun buildUrlForEndpoint(request: Request, desiredEndpoint: String): String {
        val query: String? = request.url.encodedQuery
        var desiredURI = desiredEndpoint + request.url.encodedPath
        if (query != null && query.isNotEmpty()) {
            val separator = "?"
            desiredURI += separator + query
        }
        return desiredURI
    }

}
