/*
 * Switches the logged-in user to another account and returns an Auth.Result with the updated
 * session and login response. Either entry point funnels into resolveSwitch. resolveSwitch checks
 * whether the target id appears among the accounts in the current login response. If it does, it
 * switches directly. If it does not, it first switches environment through the Authenticator and
 * then decides how to reach the target from there. Authenticator calls are made synchronously
 * inside the Single, so they run on whatever thread subscribes or emits.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.SessionState
import com.ig.core.session.data.Auth
import com.ig.core.session.data.AuthStatus
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.data.Session
import com.ig.core.session.internal.Authenticator
import com.ig.core.session.internal.SwitchAccount
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

internal class SwitchAccountInteractor(
    private val authenticator: Authenticator,
    private val sessionDetailsProvider: SessionDetailsProvider
) {

    /**
     * Waits for the first LoggedIn state and switches from its session; firstOrError emits an
     * error if the state stream completes before any LoggedIn arrives.
     */
    fun switchAccount(accountId: String) =
        sessionDetailsProvider.observeState()
            .ofType<SessionState.LoggedIn>()
            .firstOrError()
            .map { sessionState ->
                resolveSwitch(accountId, sessionState.session, sessionState.loginResponse)
            }

    /**
     * fromCallable defers the whole switch until subscription, and any exception thrown during it
     * becomes an error of the Single.
     */
    fun switchAccount(
        accountId: String,
        session: Session,
        loginResponse: LoginResponse
    ) = Single.fromCallable { resolveSwitch(accountId, session, loginResponse) }

    private fun resolveSwitch(accountId: String,
                              session: Session,
                              loginResponse: LoginResponse) =
        if (noAccountMatches(accountId, loginResponse)) {
            switchCurrentAccount(accountId)
        } else {
            switchAndConvert(accountId, session, loginResponse)
        }

    /**
     * A null accounts list counts as empty, so every target is treated as unmatched and forces an
     * environment switch first.
     */
    private fun noAccountMatches(
        accountId: String,
        response: LoginResponse
    ) = response.accounts.orEmpty().none { account -> account.accountId == accountId }

    private fun switchCurrentAccount(targetAccountId: String): Auth.Result {
        // After an environment switch, an Auth.Result.Failure is returned unchanged. On success,
        // the already-current target is returned as is, and a missing preferred account triggers a
        // full reload.
        return when (val result = authenticator.switchEnvironment()) {
            is Auth.Result.Success -> {
                if (result.loginResponse.currentAccountId == targetAccountId) {
                    result
                } else if (result.loginResponse.authenticationStatus == AuthStatus.MISSING_PREFERRED_ACCOUNT) {
                    // With no preferred account the switch uses defaultAccount = true and then
                    // reloads the whole session instead of patching the old one.
                    when (val switchResult = authenticator.switchAccount(targetAccountId, defaultAccount = true)) {
                        is SwitchAccount.Result.Success -> authenticator.reloadSession()
                        is SwitchAccount.Result.Failure -> Auth.Result.Failure(switchResult.errorType)
                    }
                } else {
                    // Uses the session and login response returned by the environment switch, not
                    // the ones held before it.
                    switchAndConvert(targetAccountId, result.session, result.loginResponse)
                }
            }

            is Auth.Result.Failure -> result
        }
    }

    private fun switchAndConvert(targetAccountId: String,
                                 session: Session,
                                 loginResponse: LoginResponse): Auth.Result {
        // Switching with defaultAccount = false, and keeping the existing session apart from its
        // new security token.
        return when (val result = authenticator.switchAccount(targetAccountId, defaultAccount = false)) {
            is SwitchAccount.Result.Success -> toAuthResult(result, session, loginResponse)
            is SwitchAccount.Result.Failure -> Auth.Result.Failure(result.errorType)
        }
    }

    private fun toAuthResult(result: SwitchAccount.Result.Success,
                             session: Session,
                             loginResponse: LoginResponse): Auth.Result.Success {
        val switchAccountResponse = result.switchAccountResponse

        // Copies the old login response and overrides the account-specific fields; each !! throws
        // if the switch response lacks that field, which ends the Single with an error. features
        // is copied even when null, and demoClient is always set to false.
        val newLoginResponse = loginResponse.copy(
            currentAccountId = switchAccountResponse.currentAccountId!!,
            demoClient = false,
            webSiteId = switchAccountResponse.webSiteId!!,
            clientLocale = switchAccountResponse.clientLocale!!,
            lightstreamerEndpoint = switchAccountResponse.lightstreamerEndpoint!!,
            currencyIsoCode = switchAccountResponse.currencyIsoCode!!,
            isDealingEnabled = switchAccountResponse.dealingEnabled!!,
            controlledRisk = switchAccountResponse.controlledRisk!!,
            siteType = switchAccountResponse.siteType!!,
            hasActiveLiveAccounts = switchAccountResponse.hasActiveLiveAccounts!!,
            hasActiveDemoAccounts = switchAccountResponse.hasActiveDemoAccounts!!,
            features = switchAccountResponse.features
        )

        // Only the security token changes; every other session field, including the client tokens,
        // is kept.
        val newSession = session.copy(
            securityToken = result.securityToken
        )

        return Auth.Result.Success(newSession, newLoginResponse)
    }

}
