/*
 * Margin request body written as JSON: the annotations sit on getters so Jackson writes each
 * property under its given name, and marginStatus is the only non-nullable field.
 */
package com.ig.android.core.dealing.trade.margin.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiMarginRequest(
        @get:JsonProperty("marginCurrency") val marginCurrency: String? = null,
        @get:JsonProperty("marginStatus") val marginStatus: String,
        @get:JsonProperty("marginTicketTime") val marginTicketTime: String?,
        @get:JsonProperty("marginValue") val marginValue: String? = null
)
