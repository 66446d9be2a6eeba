/*
 * Market data response holding the page URL and the HTTP headers to load it with.
 */
package com.ig.android.core.dealing.marketdata.network

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketDataResponse(
        @JsonProperty("url") val url: String,
        @JsonProperty("headers") val headers: Map<String, String>
)
