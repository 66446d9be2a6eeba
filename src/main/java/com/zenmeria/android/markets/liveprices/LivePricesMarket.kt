package com.zenmeria.android.markets.liveprices

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Market entry returned by the deal/samples/markets endpoint.
 */
data class LivePricesMarket(
    @JsonProperty("instrumentName") val instrumentName: String?,
    @JsonProperty("epic") val epic: String,
    @JsonProperty("displayBid") val displayBid: String?,
    @JsonProperty("displayOffer") val displayOffer: String?,
    @JsonProperty("updateTime") val updateTime: Long?,
    @JsonProperty("netChange") val netChange: String?,
    @JsonProperty("scaled") val scaled: Boolean,
    @JsonProperty("timezoneOffset") val timezoneOffset: Int
)
