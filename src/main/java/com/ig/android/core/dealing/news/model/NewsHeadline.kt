package com.ig.android.core.dealing.news.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One headline of a market's news; updateTime is an ISO 8601 timestamp.
 */
data class NewsHeadline(
    @JsonProperty("id") val id: String,
    @JsonProperty("headline") val headline: String,
    @JsonProperty("updateTime") val updateTime: String
)
