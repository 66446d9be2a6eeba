/*
 * Holds an account id and two security tokens and joins the tokens into one auth header. A shared
 * placeholder instance stands for having no credentials.
 */
package com.ig.lightstreamer.connectiondetails

data class Credentials(
    val accountId: String,
    private val clientSecurityToken: String,
    private val accountSecurityToken: String
) {
    companion object {
        private val NO_CREDS = Credentials(
            accountId = "NOCREDS",
            clientSecurityToken =
            "abcdefghijklmnopqrstuvwxyz01234567890abcdefghklmnopqrstuvwxyz01234567",
            accountSecurityToken =
            "abcdefghijklmnopqrstuvwxyz01234567890abcdefghklmnopqrstuvwxyz01234567"
        )

        val noCredentials: Credentials
            get() = NO_CREDS
    }

    /**
     * Format is XST-<account token>|CST-<client token>, so the account token goes with XST.
     */
    val authHeader: String
        get() = "XST-$accountSecurityToken|CST-$clientSecurityToken"
}
