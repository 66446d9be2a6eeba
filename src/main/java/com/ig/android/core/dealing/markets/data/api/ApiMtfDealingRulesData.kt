/*
 * Carries market dealing rules from JSON; currencyOffset is nullable, so a missing or null key
 * gives null.
 */
package com.ig.android.core.dealing.markets.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
class ApiMtfDealingRulesData constructor(
    @JsonProperty("currencyOffset") val currencyOffset: BigDecimal?
)
