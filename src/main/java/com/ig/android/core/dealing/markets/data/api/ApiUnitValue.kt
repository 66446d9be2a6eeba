/*
 * Pairs an optional unit with a BigDecimal value; data-class equality also compares scale, so 1.0
 * and 1.00 are not equal.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiUnitValue constructor(
    @JsonProperty("unit") val unit: String?,
    @JsonProperty("value") val value: BigDecimal
)
