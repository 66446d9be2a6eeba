/*
 * Deeplink with a required epic, empty login info and LINK source by default.
 */
package com.ig.android.core.app.navigation.deeplinks

data class NewDealDeeplink(
    override val loginInfo: LoginInfo = LoginInfo(),
    override val source: Source = Source.LINK,
    val epic: String,
) : Deeplink()
