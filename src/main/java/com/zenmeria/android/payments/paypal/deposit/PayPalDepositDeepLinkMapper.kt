/*
 * Turns a PayPal deep link into an authorization result: UriMatcher sorts the URI by authority and
 * path, and the authid and token query parameters fill in the result. The return path gives
 * Success and the cancel path gives Failure.
 */
package com.zenmeria.android.payments.paypal.deposit

import android.content.UriMatcher
import android.net.Uri
import com.ig.android.core.payments.paypal.deposit.model.PayPalAuthorizeDepositModel
import javax.inject.Inject

class PayPalDepositDeepLinkMapper @Inject constructor() {

    companion object {
        private const val HOST = "paypal"

        private const val RETURN = "return"
        private const val CANCEL = "cancel"
        private const val SUCCESS_CODE = 1
        private const val FAILURE_CODE = 2
    }

    /**
     * Only a URI with host "paypal" and path "return" or "cancel" matches; anything
     * else gives NO_MATCH.
     */
    private val matcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(HOST, RETURN, SUCCESS_CODE)
        addURI(HOST, CANCEL, FAILURE_CODE)
    }

    /**
     * For example, a link with authority paypal, path cancel and query authid=a&token=t gives
     * Failure("a", "t"); a link matching neither path throws instead of returning.
     */
    fun map(deepLink: Uri): PayPalAuthorizeDepositModel = when (matcher.match(deepLink)) {
        SUCCESS_CODE -> PayPalAuthorizeDepositModel.Success(
            deepLink.authId,
            deepLink.token
        )
        FAILURE_CODE -> PayPalAuthorizeDepositModel.Failure(
            deepLink.authId,
            deepLink.token
        )
        else -> throw Throwable("Can not match deeplink")
    }
}
