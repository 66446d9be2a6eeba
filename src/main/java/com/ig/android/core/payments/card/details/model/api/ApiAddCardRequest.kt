/*
 * Request body for adding a card; Jackson writes each getter's value under its annotated key.
 */
package com.ig.android.core.payments.card.details.model.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiAddCardRequest(
    @get:JsonProperty("cardNumber")
    val cardNumber: String,
    @get:JsonProperty("expiryDate")
    val expiryDate: String,
    @get:JsonProperty("currencyCode")
    val currencyCode: String
)
