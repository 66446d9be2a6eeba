package com.ig.android.core.dealing.news.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One news story; the body is HTML.
 */
data class NewsArticle(
    @JsonProperty("id") val id: String,
    @JsonProperty("headline") val headline: String,
    @JsonProperty("body") val body: String
)
