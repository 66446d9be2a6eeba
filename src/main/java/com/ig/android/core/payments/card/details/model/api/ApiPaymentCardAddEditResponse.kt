/*
 * Raw server reply to adding or editing a card; status arrives as plain text under
 * "paymentCardAddEditStatus".
 */
package com.ig.android.core.payments.card.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPaymentCardAddEditResponse(
    @JsonProperty("paymentCardAddEditStatus")
    val status: String,
    @JsonProperty("message")
    val message: String?,
    @JsonProperty("result")
    val result: String?
)
