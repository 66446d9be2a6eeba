/*
 * Holds only a nullable currentLevel string, bound from the JSON key of the same name.
 */
package com.ig.android.core.dealing.marketinfo.network.data

import com.fasterxml.jackson.annotation.JsonProperty

data class FinancialVenues(
        @JsonProperty("currentLevel")
        val currentLevel: String?
)
