/*
 * Request body that Jackson serialises with the deposit amount under the "amount" key.
 */
package com.ig.android.core.payments.depositdemo.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

internal data class ApiDepositDemoRequest(
    @get:JsonProperty("amount")
    val amount: BigDecimal
)
