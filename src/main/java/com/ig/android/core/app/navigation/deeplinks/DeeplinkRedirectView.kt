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
}
