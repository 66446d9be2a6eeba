/*
 * Groups a nullable list of MarketTime entries with a timezone description, both read from JSON.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class OpeningHours (
    @JsonProperty("marketTimes")
    val marketTimes: List<MarketTime>?,

    @JsonProperty("timezoneDescription")
    val timezoneDescription: String?
)
