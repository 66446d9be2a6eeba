/*
 * Deeplink with no payload beyond login info and source, defaulting to LINK.
 */
package com.ig.android.core.app.navigation.deeplinks

data class OpenAppDeeplink(
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK,
) : Deeplink()
