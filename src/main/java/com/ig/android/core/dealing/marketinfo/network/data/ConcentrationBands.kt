/*
 * Has the same shape as CollateralBands, except that the header comes from the JSON key
 * marginHeader; its tiers reuse Tier.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ConcentrationBands(
        @JsonProperty("marginHeader")
        val marginHeader: String?,
        @JsonProperty("sizeUnit")
        val sizeUnit: String?,
        @JsonProperty("tiers")
        val tiers: List<Tier>?
)
