package com.zenmeria.android.payments.cards.threedsecure

import android.webkit.CookieManager
import javax.inject.Inject

/**
 * Gives the 3-D Secure page the client's session, so the answer the card issuer's page posts back
 * to the payments service is taken as the client's.
 */
class ApplySecurityToken @Inject constructor() {

    fun apply(url: String, securityToken: String) {
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            setCookie(url, "$SECURITY_TOKEN_COOKIE=$securityToken")
        }
    }

    private companion object {
        const val SECURITY_TOKEN_COOKIE = "X-SECURITY-TOKEN"
    }
}
