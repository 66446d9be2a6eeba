/*
 * Sealed result for the three account flows, each case carrying its URL.
 */
package com.zenmeria.onboarding.createaccount.gateway

sealed class AccountUrl(open val url: String) {
    /**
     * isSimpleForm is set by CreateAccountUrlMapper from the response's registration type.
     */
    data class Create(override val url: String, val isSimpleForm: Boolean) : AccountUrl(url)
    data class Resume(override val url: String) : AccountUrl(url)
    data class Upgrade(override val url: String) : AccountUrl(url)
}
