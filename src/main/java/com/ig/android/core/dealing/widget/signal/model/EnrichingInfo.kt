/*
 * Jackson-bound bid and offer prices, either possibly null, plus the default-entry flag.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.annotation.JsonProperty

data class EnrichingInfo (
    @JsonProperty("bidPrice") val bidPrice: String?,
    @JsonProperty("offerPrice") val offerPrice: String?,
    @JsonProperty("defaultEpic") val isDefaultEpic: Boolean
)
