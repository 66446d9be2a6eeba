/*
 * Deeplink to a single alert; alertId has no default and must be given.
 */
package com.ig.android.core.app.navigation.deeplinks

data class AlertDeeplink (
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK,
    val alertId: String
) : Deeplink()
