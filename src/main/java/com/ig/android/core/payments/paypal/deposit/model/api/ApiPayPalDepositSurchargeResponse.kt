/*
 * Holds a surcharge quote with the entered amount, the surcharge, the amount after surcharge and a
 * currency code, each amount as BigDecimal.
 */
package com.ig.android.core.payments.paypal.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown keys are ignored, and the three amounts are taken as given with no check that they
 * agree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiPayPalDepositSurchargeResponse(
    @JsonProperty("amount")
    val amount: BigDecimal,
    @JsonProperty("surcharge")
    val surcharge: BigDecimal,
    @JsonProperty("amountAfterSurcharge")
    val amountAfterSurcharge: BigDecimal,
    @JsonProperty("currency")
    val currency: String
)
