package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The body of a refused transfer; errorCode is one of the TransferFundsResultStatus names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferFundsError(@JsonProperty("errorCode") val errorCode: String?)
