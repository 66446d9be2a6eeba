/*
 * Deeplink to the accounts screen; newAccountId stays null unless the link supplied one.
 */
package com.ig.android.core.app.navigation.deeplinks

data class AccountsDeeplink (
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK,
    val newAccountId: String? = null
) : Deeplink()
