/*
 * Describes collateral bands as a header, a size unit and a nullable list of tiers, sharing the
 * Tier type with ConcentrationBands.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class CollateralBands(
        @JsonProperty("collateralHeader")
        val collateralHeader: String?,
        @JsonProperty("sizeUnit")
        val sizeUnit: String?,
        @JsonProperty("tiers")
        val tiers: List<Tier>?
)
