/*
 * Jackson binds the chart, news and stock identification codes here; any of them may be null, so
 * callers must check.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Codes(
        @JsonProperty("chartCode")
        val chartCode: String?,
        @JsonProperty("newsCode")
        val newsCode: String?,
        @JsonProperty("stockIdentificationCode")
        val stockIdentificationCode: String?
)
