/*
 * Holds a market's dealing terms, such as contract size, deposit and margin figures, minimum size
 * and stop distances, and pip meaning and value. Every value arrives as a nullable string, not a
 * number, so any arithmetic needs parsing first and a null must be handled.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property name matches its JSON key exactly.
 */
data class Dealing(
        @JsonProperty("contractSize")
        val contractSize: String?,
        @JsonProperty("depositFactor")
        val depositFactor: String?,
        @JsonProperty("margin")
        val margin: String?,
        @JsonProperty("marginPerContract")
        val marginPerContract: String?,
        @JsonProperty("minimumSize")
        val minimumSize: String?,
        @JsonProperty("minimumGuaranteedStopDistance")
        val minimumGuaranteedStopDistance: String?,
        @JsonProperty("minimumStopDistance")
        val minimumStopDistance: String?,
        @JsonProperty("minimumKnockoutLevelDistance")
        val minimumKnockoutLevelDistance: String?,
        @JsonProperty("onePipMeans")
        val onePipMeans: String?,
        @JsonProperty("slippageFactor")
        val slippageFactor: String?,
        @JsonProperty("slippagePerContract")
        val slippagePerContract: String?,
        @JsonProperty("unit")
        val unit: String?,
        @JsonProperty("valueOfOnePip")
        val valueOfOnePip: String?
)
