/*
 * Holds a good-till expiry from JSON: a date string, an hour and a minute.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Hour and minute are not range-checked here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiGoodTillData(
    @JsonProperty("date") val date: String,
    @JsonProperty("hour") val hour: Int,
    @JsonProperty("minute") val minute: Int
)
