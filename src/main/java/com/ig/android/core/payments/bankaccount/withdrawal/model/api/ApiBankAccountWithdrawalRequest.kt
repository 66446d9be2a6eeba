/*
 * Jackson serializes this as a withdrawal request body holding the amount, the withdraw type and
 * the account id.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The account id goes out under the JSON key "id".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
internal data class ApiBankAccountWithdrawalRequest(
        @get:JsonProperty("amount") val amount: BigDecimal,
        @get:JsonProperty("withdrawType") val withdrawType: String,
        @get:JsonProperty("id") val accountId: String
)
