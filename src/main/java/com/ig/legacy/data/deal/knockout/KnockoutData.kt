/*
 * Holds knockout levels that Jackson reads from JSON, with each field bound to its same-named key.
 */
package com.ig.legacy.data.deal.knockout

import com.fasterxml.jackson.annotation.JsonProperty

data class KnockoutData(
    @JsonProperty("defaultLevel")
    val defaultLevel: Double,

    @JsonProperty("levels")
    val levels: List<Double>,

    @JsonProperty("relatedEpic")
    val relatedEpic: String
)
