/*
 * Turns a transfer call into a stream that ends in a TransferFundsResponse even when the call
 * fails. transferFunds hands the request to the API and uses onErrorReturn to replace any error
 * with a response. An HttpException whose error body parses as TransferFundsError gets a status
 * matched by its errorCode. Any other error, a missing body or an unreadable body gives the
 * generic failed status.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.fasterxml.jackson.databind.ObjectMapper
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsResultStatus.Companion.fromName
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsResultStatus.FUNDS_TRANSFER_FAILED_GENERIC

import javax.inject.Inject

import retrofit2.HttpException

class TransferFundsRepository @Inject internal constructor(
    private val api: TransferFundsApi,
    private val objectMapper: ObjectMapper
) {

    private val failedResponse = TransferFundsResponse(
        status = FUNDS_TRANSFER_FAILED_GENERIC
    )

    /**
     * The errorCode must equal a constant name exactly; null or an unknown code such as "TIMEOUT"
     * gives FUNDS_TRANSFER_FAILED_GENERIC.
     */
    private fun parseResponse(json: String) = objectMapper
        .readValue(json, TransferFundsError::class.java)
        .let { TransferFundsResponse(status = fromName(it?.errorCode)) }

    private fun Throwable.mapHttpException(): TransferFundsResponse {
        if (this is HttpException) {
            this.response()?.errorBody()
                ?.let { body ->
                    try {
                        // If reading or parsing the body throws, the exception is dropped and
                        // control falls through to failedResponse.
                        return parseResponse(body.string())
                    } catch (ignore: Exception) {
                    }
                }
        }
        return failedResponse
    }

    fun transferFunds(
        transferFundsRequest: TransferFundsRequest
    ) = api.transferFunds(transferFundsRequest)
        .onErrorReturn { it.mapHttpException() }
}
