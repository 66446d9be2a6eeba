/*
 * Outer envelope whose results field holds the Instruments wrapper.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class InstrumentsResults(
        @JsonProperty("results")
        val results: Instruments
)
