/*
 * Optional client and account to open a deeplink under, plus two post-flow flags.
 */
package com.ig.android.core.app.navigation.deeplinks

data class LoginInfo(
    val clientId: String? = null,
    val accountId: String? = null,
    val afterCreateAccount: Boolean = false,
    val afterLogin: Boolean = false,
)
