/*
 * Raw server reply to deleting a card; status is read as plain text from
 * "paymentCardDeleteStatus".
 */
package com.ig.android.core.payments.card.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPaymentCardDeleteResponse(
    @JsonProperty("paymentCardDeleteStatus")
    val status: String,
    @JsonProperty("message")
    val message: String?
)
