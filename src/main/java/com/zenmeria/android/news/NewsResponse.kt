/*
 * Holds the Jackson-mapped news payload: the headlines and metadata read from the JSON keys shown.
 */
package com.zenmeria.android.news

import com.fasterxml.jackson.annotation.JsonProperty

data class NewsResponse(
        @JsonProperty("headlines") val headlines: List<Headline>,
        @JsonProperty("metaData") val metaData: MetaData
)
