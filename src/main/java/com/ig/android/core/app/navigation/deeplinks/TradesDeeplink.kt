/*
 * Deeplink carrying only login info and source, defaulting to LINK.
 */
package com.ig.android.core.app.navigation.deeplinks

data class TradesDeeplink(
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK
) : Deeplink()
