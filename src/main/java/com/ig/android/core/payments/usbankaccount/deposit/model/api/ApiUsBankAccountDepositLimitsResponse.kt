package com.ig.android.core.payments.usbankaccount.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Bank account deposit limit details model.
 *
 * @property minimumAmount             the minimum amount which can be deposited.
 * @property maximumAmount             the maximum amount that can be deposited.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountDepositLimitsResponse(
    @param:JsonProperty("minimumAmount")
    val minimumAmount: BigDecimal,
    @param:JsonProperty("maximumAmount")
    val maximumAmount: BigDecimal,
)
