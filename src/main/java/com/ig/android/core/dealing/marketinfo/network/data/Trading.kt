/*
 * Maps the trading currency and settlement period, both nullable strings taken straight from JSON.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Trading (
    @JsonProperty("currency")
    val currency: String?,

    @JsonProperty("settlementPeriod")
    val settlementPeriod: String?
)
