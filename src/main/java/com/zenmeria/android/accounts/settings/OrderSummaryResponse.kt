/*
 * Response body, mapped from the JSON field showDmaSummaries.
 */
package com.zenmeria.android.accounts.settings

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderSummaryResponse(@JsonProperty("showDmaSummaries") val showDmaSummaries: Boolean)
