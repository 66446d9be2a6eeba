/*
 * Describes one entry of the Charges list. Rate and threshold are BigDecimal, which keeps exact
 * decimal values, while the description, unit, currency and direction stay nullable strings.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class ExternalCharge(
        @JsonProperty("chargeDescription")
        val chargeDescription: String?,
        @JsonProperty("chargeRate")
        val chargeRate: BigDecimal?,
        @JsonProperty("chargeUnit")
        val chargeUnit: String?,
        @JsonProperty("currency")
        val currency: String?,
        @JsonProperty("direction")
        val direction: String?,
        @JsonProperty("threshold")
        val threshold: BigDecimal?
)
