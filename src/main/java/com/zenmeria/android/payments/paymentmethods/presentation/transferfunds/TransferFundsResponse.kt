/*
 * Transfer outcome holding a single status, read from the JSON field "status".
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.fasterxml.jackson.annotation.JsonProperty

data class TransferFundsResponse(
        @JsonProperty("status")
        val status: TransferFundsResultStatus
)
