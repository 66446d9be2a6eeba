package com.ig.android.core.app.navigation.deeplinks

interface DeeplinkRedirectView {

    fun openScreen(screenKey: String)

    fun navigateToDeeplink(deeplink: Deeplink)

    fun navigateToUrl(url: String)

    /**
     * Closes the redirect screen.
     */
    fun finish()

    fun dismissLoading()

    fun showDialog(title: String, message: String)

    fun openExternalLink(url: String)

    /**
     * Logs in to another account of the client, then opens the link there.
     */
    fun switchAccount(accountId: String, accountName: String, link: String)
}
