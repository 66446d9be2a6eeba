/*
 * Holds knockout data from JSON: a default level, a list of levels and a related epic.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * As a data class, its instances compare by value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiKnockoutData constructor(
    @JsonProperty("defaultLevel") val defaultLevel: BigDecimal,
    @JsonProperty("levels") val levels: List<BigDecimal>,
    @JsonProperty("relatedEpic") val relatedEpic: String,
)
