package com.zenmeria.android.news

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One news headline; time is an ISO 8601 timestamp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Headline(
        @JsonProperty("id") val id: String,
        @JsonProperty("headline") val headline: String,
        @JsonProperty("date") val date: String,
        @JsonProperty("time") val time: String,
        @JsonProperty("source") val source: String = ""
)
