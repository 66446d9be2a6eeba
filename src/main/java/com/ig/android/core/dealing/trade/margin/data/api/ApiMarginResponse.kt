/*
 * Reads a margin response from JSON into two ApiMarginAmount values, depositDeltaAccountCcy and
 * depositDeltaTradeCcy, plus a nullable lrFee, ignoring any unknown JSON fields.
 */
package com.ig.android.core.dealing.trade.margin.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMarginResponse(
        @JsonProperty("depositDeltaAccountCcy") val depositDeltaAccountCcy: ApiMarginAmount,
        @JsonProperty("depositDeltaTradeCcy") val depositDeltaTradeCcy: ApiMarginAmount,
        @JsonProperty("lrFee") val lrFee: ApiMarginAmount?
)
