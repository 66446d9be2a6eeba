package com.ig.android.core.dealing.news.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A market's headlines; only authenticated users may open the articles.
 */
data class NewsHeadlineResponse(
    @JsonProperty("headlines") val headlines: List<NewsHeadline>,
    @JsonProperty("isUserAuthenticated") val isUserAuthenticated: Boolean
)
