/*
 * Jackson wrapper for the JSON "instruments" array of instrument responses.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.fasterxml.jackson.annotation.JsonProperty

data class Turbos(
        @JsonProperty("instruments") val instruments: List<TurboInstrumentResponse>
)
