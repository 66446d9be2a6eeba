/*
 * Carries a withdrawal request for JSON serialization, where the getter annotations make Jackson
 * write accountId under the key id.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

internal data class ApiUsBankAccountWithdrawalRequest(
    @get:JsonProperty("id") val accountId: String,
    @get:JsonProperty("withdrawType") val withdrawType: String,
    @get:JsonProperty("amount") val amount: BigDecimal,
)
