/*
 * Pairs an auth id with a PayPal token, and the subtype marks success or failure; toApiRequest
 * builds the authorize request from them.
 */
package com.ig.android.core.payments.paypal.deposit.model

import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalAuthorizeDepositRequest

sealed class PayPalAuthorizeDepositModel(
    open val authId: String,
    open val payPalToken: String
) {

    data class Success(
        override val authId: String,
        override val payPalToken: String,
    ) : PayPalAuthorizeDepositModel(authId, payPalToken)

    data class Failure(
        override val authId: String,
        override val payPalToken: String,
    ) : PayPalAuthorizeDepositModel(authId, payPalToken)

    fun toApiRequest(): ApiPayPalAuthorizeDepositRequest {
        /**
         * The subtype alone picks deepLinkUrlType: Success sends "Success" and Failure sends
         * "Failed". Because the class is sealed, the when is exhaustive, so any new subtype must
         * be handled here.
         */
        return ApiPayPalAuthorizeDepositRequest(
            deepLinkUrlType = when (this) {
                is Success -> "Success"
                is Failure -> "Failed"
            },
            authId = authId,
            payPalToken = payPalToken
        )
    }
}
