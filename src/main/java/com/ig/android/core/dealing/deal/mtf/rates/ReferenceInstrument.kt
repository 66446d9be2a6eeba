package com.ig.android.core.dealing.deal.mtf.rates

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson mapping of one instrument entry: its reference epic and the market snapshot found under
 * referenceMarketSnapshotData.
 */
data class ReferenceInstrument(
        @JsonProperty("referenceEpic") val referenceEpic: String,
        @JsonProperty("referenceMarketSnapshotData") val snapshot: ReferenceInstrumentSnapshot
)
