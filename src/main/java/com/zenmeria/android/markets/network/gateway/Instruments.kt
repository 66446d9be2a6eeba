/*
 * Wrapper for the instruments array inside a reference instruments reply.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class Instruments(
        @JsonProperty("instruments")
        val instruments: List<ReferenceInstrument>
)
