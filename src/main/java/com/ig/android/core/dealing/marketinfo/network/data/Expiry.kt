/*
 * Holds the expiry date, last dealing date and settlement as nullable strings; no date parsing
 * happens here.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Expiry(
        @JsonProperty("expiryDate")
        val expiryDate: String?,
        @JsonProperty("lastDealingDate")
        val lastDealingDate: String?,
        @JsonProperty("settlement")
        val settlement: String?
)
