/*
 * Decides whether a logged-in session may open a deeplink; only live registration is restricted.
 */
package com.ig.android.core.app.navigation.deeplinks

import com.ig.android.core.session.data.SessionStatus
import javax.inject.Inject

class DeeplinkValidator @Inject constructor() {

    /**
     * A demo client without active live accounts passes, as does any pending registration;
     * otherwise it is refused. The when has no else, so each new Deeplink subtype needs a branch.
     */
    fun isAllowed(
        deeplink: Deeplink,
        sessionStatus: SessionStatus.LoggedIn,
    ): Boolean =
        when (deeplink) {
            is RegisterLiveDeeplink ->
                (sessionStatus.demoClient && !sessionStatus.hasActiveLiveAccounts) || sessionStatus.pendingRegistration

            is MarketDeeplink, is AlertDeeplink, is AlertsDeeplink, is DepositDeeplink, is NewDealDeeplink, is OpenAppDeeplink, is TradesDeeplink, is AccountsDeeplink ->
                true
        }
}
