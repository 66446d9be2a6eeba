/*
 * Supplies deeplink strings to the notification and onboarding modules. Each member builds one
 * Deeplink object and passes it to DeeplinkPrinter, returning the printed text. The first three
 * builders mark their links Source.NOTIFICATION, and the rest use Source.INTERNAL.
 */
package com.ig.android.core.app.navigation.deeplinks

import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider
import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider
import javax.inject.Inject

class ParsedDeeplinkProvider @Inject constructor(private val deeplinkPrinter: DeeplinkPrinter) :
    NotificationsParsedDeeplinkProvider,
    OnboardingParsedDeeplinkProvider {
    override fun buildDefaultDeeplink() =
        deeplinkPrinter.print(OpenAppDeeplink(source = Source.NOTIFICATION))

    override fun buildDeeplink(clientId: String, accountId: String) =
        deeplinkPrinter.print(OpenAppDeeplink(
            LoginInfo(clientId = clientId,
                accountId = accountId),
            Source.NOTIFICATION))

    /**
     * The alert id goes into the AlertDeeplink alongside the client and account login info.
     */
    override fun buildDeeplinkWithValue(
        clientId: String,
        accountId: String,
        alertId: String
    ) =
        deeplinkPrinter.print(AlertDeeplink(
            LoginInfo(clientId = clientId,
                accountId = accountId),
            Source.NOTIFICATION,
            alertId))

    /**
     * newAccountId may be null and is passed through unchanged, with empty login info.
     */
    override fun resolveDeeplink(newAccountId: String?) =
        deeplinkPrinter.print(AccountsDeeplink(LoginInfo(), Source.INTERNAL, newAccountId))

    /**
     * As a getter this is rebuilt on every read; it marks the link as following account creation.
     */
    override val deeplinkUrl: String get() =
        deeplinkPrinter.print(OpenAppDeeplink(LoginInfo(afterCreateAccount = true), Source.INTERNAL))

    override val deeplinkTarget: String get() =
        deeplinkPrinter.print(DepositDeeplink(LoginInfo(afterCreateAccount = true), Source.INTERNAL))

}
