/*
 * Converts a uri string into a Deeplink. parse wraps the work in a catch-all, and parseDeeplink
 * branches on the scheme. The app's own scheme, read from resources at construction, is resolved
 * by host; https becomes an open-app link; any other scheme is reported. parseHostDeeplink picks
 * the type by host and reads login info, source and any required id from the query. Every failure
 * path ends in fallbackDeeplink, which reports the problem and returns an internal open-app
 * deeplink.
 */
package com.ig.android.core.app.navigation.deeplinks

import android.net.Uri

import com.ig.android.core.app.R
import com.ig.android.core.app.tracking.trackers.AppTracker
import com.ig.core.android.commons.resources.StringResolver

import javax.inject.Inject

import timber.log.Timber

class DeeplinkParser @Inject constructor(
    private val appTracker: AppTracker,
    stringResolver: StringResolver,
) {

    /**
     * Resolved once when the parser is built; a uri takes the host branch only if its scheme
     * equals this string exactly.
     */
    private val appScheme: String = stringResolver.getString(R.string.app_scheme)

    /**
     * The !! throws when alertId is absent, and parse catches that, so an alert link without
     * alertId becomes an internal OpenAppDeeplink.
     */
    private fun Uri.getAlertId(): String = getQueryParameter(ALERT_ID)!!

    /**
     * Reports the message as a critical error to the tracker and logs it through Timber. It then
     * returns an OpenAppDeeplink with Source.INTERNAL and default LoginInfo, whatever source the
     * uri named.
     */
    private fun fallbackDeeplink(message: String): Deeplink {
        val parserException = DeeplinkParserException(message)
        appTracker.trackCriticalError(parserException)
        Timber.e(parserException)
        return OpenAppDeeplink(
            source = Source.INTERNAL
        )
    }

    /**
     * As with getAlertId, a missing epic throws, so dealing and market links without one end in
     * parse's fallback.
     */
    private fun Uri.getEpic(): String = getQueryParameter(EPIC)!!

    /**
     * Hosts are matched by exact string equality against the HOST_ constants, and deposit and
     * payments both yield DepositDeeplink. An unknown or absent host is reported and falls back.
     */
    private fun parseHostDeeplink(uri: Uri): Deeplink =
        when (uri.host) {
            HOST_REGISTER_LIVE -> RegisterLiveDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_ALERT -> AlertDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource(),
                alertId = uri.getAlertId()
            )
            HOST_ALERTS -> AlertsDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_DEPOSIT -> DepositDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_PAYMENTS -> DepositDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_DEALING -> NewDealDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource(),
                epic = uri.getEpic()
            )
            HOST_MARKET -> MarketDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource(),
                epic = uri.getEpic()
            )
            HOST_OPEN -> OpenAppDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_TRADES -> TradesDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource()
            )
            HOST_ACCOUNTS -> AccountsDeeplink(
                loginInfo = parseLoginInfo(uri),
                source = uri.parseSource(),
                newAccountId = uri.getNewAccountId()
            )

            else -> fallbackDeeplink("No deeplink detected for uri: $uri.")
        }

    private fun parseDeeplink(uri: Uri): Deeplink {
        // A uri without a scheme gives null here, which matches neither branch and falls back.
        val scheme = uri.scheme

        return when (scheme) {
            appScheme -> parseHostDeeplink(uri)
            // An https uri yields an open-app deeplink with Source.LINK and default LoginInfo. Its
            // host, path and query are never read, so source or afterLogin parameters on it have
            // no effect.
            HTTPS -> OpenAppDeeplink(
                source = Source.LINK
            )
            else -> fallbackDeeplink("Illegal schema for uri: $uri.")
        }
    }

    /**
     * The two ids are null when absent; each flag is false when its parameter is absent, from the
     * default passed to getBooleanQueryParameter.
     */
    private fun parseLoginInfo(uri: Uri): LoginInfo = LoginInfo(
        clientId = uri.getQueryParameter(CLIENT_ID),
        accountId = uri.getQueryParameter(ACCOUNT_ID),
        afterCreateAccount = uri.getBooleanQueryParameter(AFTER_CREATE_ACCOUNT, false),
        afterLogin = uri.getBooleanQueryParameter(AFTER_LOGIN, false)
    )

    /**
     * Optional, unlike alertId and epic: a missing value gives null instead of an exception.
     */
    private fun Uri.getNewAccountId(): String? = getQueryParameter(NEW_ACCOUNT_ID)

    /**
     * Values are compared case-sensitively, so an absent or unrecognised value such as
     * source=Notification maps to Source.LINK.
     */
    private fun Uri.parseSource(): Source {
        return when (getQueryParameter(SOURCE)) {
            SOURCE_APP_SHORTCUT -> Source.APP_SHORTCUT
            SOURCE_INTERNAL -> Source.INTERNAL
            SOURCE_NOTIFICATION -> Source.NOTIFICATION
            else -> Source.LINK
        }
    }

    /**
     * Any exception from Uri.parse or from the required-parameter reads lands in the catch below.
     * The fallback message embeds the raw input, so a null input appears there as the text null.
     */
    fun parse(uri: String?): Deeplink {
        return try {
            parseDeeplink(Uri.parse(uri))
        } catch (exception: Exception) {
            fallbackDeeplink("Something went wrong with uri: $uri.")
        }
    }

    private companion object {
        /**
         * Query parameter names read from the uri.
         */
        const val EPIC = "epic"
        const val ALERT_ID = "alertId"
        const val NEW_ACCOUNT_ID = "newAccountId"
        const val CLIENT_ID = "clientId"
        const val ACCOUNT_ID = "accountId"
        const val AFTER_CREATE_ACCOUNT = "afterCreateAccount"
        const val AFTER_LOGIN = "afterLogin"
        const val SOURCE = "source"
        /**
         * Recognised values of the source parameter.
         */
        const val SOURCE_APP_SHORTCUT = "app_shortcut"
        const val SOURCE_INTERNAL = "internal"
        const val SOURCE_NOTIFICATION = "notification"
        /**
         * Scheme of web links, handled without looking at the host.
         */
        const val HTTPS = "https"
        /**
         * Hosts recognised under the app scheme.
         */
        const val HOST_ACCOUNTS = "accounts"
        const val HOST_ALERTS = "alerts"
        const val HOST_ALERT = "alert"
        const val HOST_MARKET = "market"
        const val HOST_TRADES = "trades"
        const val HOST_OPEN = "open"
        const val HOST_REGISTER_LIVE = "reglive"
        const val HOST_PAYMENTS = "payments"
        const val HOST_DEPOSIT = "deposit"
        const val HOST_DEALING = "dealing"
    }
}
