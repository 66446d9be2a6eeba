/*
 * Deeplink to the alerts list, carrying only the shared login info and source.
 */
package com.ig.android.core.app.navigation.deeplinks

data class AlertsDeeplink (
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK
) : Deeplink()
