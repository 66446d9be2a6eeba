/*
 * Request body; the getter annotation names the JSON field when the body is serialized.
 */
package com.zenmeria.android.accounts.settings

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderSummaryRequest(@get:JsonProperty("showDmaSummaries") val showDmaSummaries: Boolean)
