package com.zenmeria.android.news

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Paging and streaming details of a headlines page: whether older headlines can be loaded, and
 * the tokens of the streams that push new ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetaData(
        @JsonProperty("moreOlderNewsAvailable") val moreOlderNewsAvailable: Boolean,
        @JsonProperty("subscriptions") val subscriptions: List<String> = emptyList()
)
