/*
 * Jackson model of the whole funds-sources payload, ignoring unknown fields; FundsSourcesMapper
 * reads every property to build FundsSourcesResult.
 */
package com.ig.android.core.payments.fundssources.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ig.android.core.payments.card.deposit.model.api.ApiAvailableCurrency
import com.ig.android.core.payments.card.deposit.model.api.ApiClient
import com.ig.android.core.payments.card.deposit.model.api.ApiDepositPaymentCardResponse

/**
 * Kotlin names differ from JSON keys for paymentCards and maxNumberOfPaymentCards; only client and
 * bPay are nullable, so the other keys are expected present.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiFundsSourcesResponse(
    @JsonProperty("paymentCards") val apiPaymentCards: List<ApiDepositPaymentCardResponse>,
    @JsonProperty("availableCurrencies") val availableCurrencies: List<ApiAvailableCurrency>,
    @JsonProperty("cardSchemes") val cardSchemes: List<String>,
    @JsonProperty("maxNumberOfPaymentCards") val maxNumberOfCards: Int,
    @JsonProperty("client") val client: ApiClient?,
    @JsonProperty("depositInstruction") val depositInstruction: ApiDepositInstruction,
    @JsonProperty("bPay") val bPay: BPay?
)
