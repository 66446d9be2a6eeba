/*
 * Knockout data holding a default level, a list of levels and a related epic;
 * toInspirationItemModel only checks whether it is present.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

internal data class KnockoutDataResponse(
    @JsonProperty("defaultLevel")
    val defaultLevel: BigDecimal,
    @JsonProperty("levels")
    val levels: List<BigDecimal>,
    @JsonProperty("relatedEpic")
    val relatedEpic: String
)
