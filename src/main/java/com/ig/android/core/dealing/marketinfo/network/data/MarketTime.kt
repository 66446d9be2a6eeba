/*
 * Maps one pair of open and close times from JSON, keeping both as raw, nullable strings.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketTime (
    @JsonProperty("closeTime")
    val closeTime: String?,

    @JsonProperty("openTime")
    val openTime: String?
)
