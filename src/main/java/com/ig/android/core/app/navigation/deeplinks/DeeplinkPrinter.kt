/*
 * Turns a Deeplink back into link text. The Uri.Builder adds query parameters in a fixed order:
 * the login fields, then source, then the one parameter that belongs to the kind of link. The
 * private host() and key() map each subtype and Source to the fixed strings the link uses.
 */
package com.ig.android.core.app.navigation.deeplinks

import android.net.Uri
import com.ig.android.core.app.R
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Writes a Deeplink as the link DeeplinkParser reads back: the app's scheme, one host per kind and
 * the login info, source and target as query parameters. Unset values are left out.
 */
class DeeplinkPrinter @Inject constructor(resolver: StringResolver) {

    /**
     * The scheme is read from resources once, when the printer is constructed.
     */
    private val appScheme: String = resolver.getString(R.string.app_scheme)

    fun print(deeplink: Deeplink): String {
        val builder = Uri.Builder()
            .scheme(appScheme)
            .authority(deeplink.host())
        deeplink.loginInfo.let { loginInfo ->
            loginInfo.clientId?.let { builder.appendQueryParameter(CLIENT_ID, it) }
            loginInfo.accountId?.let { builder.appendQueryParameter(ACCOUNT_ID, it) }
            // The flags are written only when true, so a false value leaves the parameter out.
            if (loginInfo.afterCreateAccount) builder.appendQueryParameter(AFTER_CREATE_ACCOUNT, "true")
            if (loginInfo.afterLogin) builder.appendQueryParameter(AFTER_LOGIN, "true")
        }
        builder.appendQueryParameter(SOURCE, deeplink.source.key())
        // Only alerts, markets, new deals and accounts carry an extra parameter, and an accounts
        // link carries one only when it has a new account id.
        when (deeplink) {
            is AlertDeeplink -> builder.appendQueryParameter(ALERT_ID, deeplink.alertId)
            is MarketDeeplink -> builder.appendQueryParameter(EPIC, deeplink.epic)
            is NewDealDeeplink -> builder.appendQueryParameter(EPIC, deeplink.epic)
            is AccountsDeeplink -> deeplink.newAccountId?.let { builder.appendQueryParameter(NEW_ACCOUNT_ID, it) }
            is RegisterLiveDeeplink, is AlertsDeeplink, is DepositDeeplink, is OpenAppDeeplink, is TradesDeeplink -> Unit
        }
        // Uri.Builder percent-encodes the query values it was given.
        return builder.build().toString()
    }

    /**
     * A when used as an expression with no else, so a new Deeplink subtype will not compile until
     * it is given a host here.
     */
    private fun Deeplink.host(): String = when (this) {
        is RegisterLiveDeeplink -> "reglive"
        is AlertDeeplink -> "alert"
        is AlertsDeeplink -> "alerts"
        is DepositDeeplink -> "deposit"
        is NewDealDeeplink -> "dealing"
        is MarketDeeplink -> "market"
        is OpenAppDeeplink -> "open"
        is TradesDeeplink -> "trades"
        is AccountsDeeplink -> "accounts"
    }

    private fun Source.key(): String = when (this) {
        Source.APP_SHORTCUT -> "app_shortcut"
        Source.INTERNAL -> "internal"
        Source.NOTIFICATION -> "notification"
        Source.LINK -> "link"
    }

    /**
     * Query parameter names; they must stay in step with what DeeplinkParser reads.
     */
    private companion object {
        const val EPIC = "epic"
        const val ALERT_ID = "alertId"
        const val NEW_ACCOUNT_ID = "newAccountId"
        const val CLIENT_ID = "clientId"
        const val ACCOUNT_ID = "accountId"
        const val AFTER_CREATE_ACCOUNT = "afterCreateAccount"
        const val AFTER_LOGIN = "afterLogin"
        const val SOURCE = "source"
    }
}
