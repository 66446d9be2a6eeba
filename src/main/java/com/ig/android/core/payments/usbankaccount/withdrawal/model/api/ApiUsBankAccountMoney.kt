/*
 * Holds a monetary amount read from JSON as a BigDecimal, ignoring any unknown JSON keys.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiUsBankAccountMoney(
    @param:JsonProperty("amount") val amount: BigDecimal
)
