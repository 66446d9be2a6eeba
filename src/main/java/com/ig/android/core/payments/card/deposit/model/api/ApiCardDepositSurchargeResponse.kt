/*
 * Jackson-read surcharge reply holding a single BigDecimal surcharge.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The surcharge is non-null in Kotlin, so a null value fails construction, while extra fields are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiCardDepositSurchargeResponse(@JsonProperty("surcharge") val surcharge: BigDecimal)
