/*
 * Jackson-mapped JSON shape of one instrument from the instruments endpoint, carrying snapshot
 * data where the display model has a direction and live rates.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class TurboInstrumentResponse(
        @JsonProperty("id") val id: String,
        @JsonProperty("epic") val epic: String,
        @JsonProperty("strikeLevel") val strikeLevel: BigDecimal,
        @JsonProperty("underlyingName") val underlyingName: String,
        @JsonProperty("marketSnapshotData") val snapshotData: MarketSnapshotData
)
