/*
 * Nested quantity object of the edit request, written as quantityType and value.
 */
package com.ig.android.core.dealing.trade.orders.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiMtfQuantity(

    @get:JsonProperty("quantityType")
    val quantityType: String,

    @get:JsonProperty("value")
    val value: Double,
)
