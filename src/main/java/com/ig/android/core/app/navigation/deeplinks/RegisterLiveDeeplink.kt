/*
 * Deeplink for live registration, which DeeplinkValidator allows only for certain sessions.
 */
package com.ig.android.core.app.navigation.deeplinks

data class RegisterLiveDeeplink(
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK,
) : Deeplink()
