/*
 * Request body for editing a card; only the expiry date is sent.
 */
package com.ig.android.core.payments.card.details.model.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiEditCardRequest(
    @get:JsonProperty("expiryDate")
    val expiryDate: String
)
