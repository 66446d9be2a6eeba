/*
 * Restores a session in the background from credentials kept in the optional store, then makes
 * sure the user ends up on the account they were on before. The earlier login response supplies
 * that account id and the demo flag. Stored credentials are either a username and password pair or
 * a token pair, and each kind takes its own authenticator call on the IO scheduler. A successful
 * login whose current account differs from the remembered one goes on to the switch-account
 * interactor; failures and matching accounts pass through unchanged.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.SessionDetailsProvider
import com.ig.core.session.UserCredentialsStore
import com.ig.core.session.data.Auth
import com.ig.core.session.data.ErrorType
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.Session
import com.ig.core.session.data.StoredCredentials
import com.ig.core.session.internal.Authenticator
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.crypto.Cipher

internal class ReloginInteractor(
    private val authenticator: Authenticator,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val switchAccountInteractor: SwitchAccountInteractor,
    private val credentialsStore: UserCredentialsStore?
) {
    fun relogin(cipher: Cipher?): Single<Auth.Result> {
        // Any missing prerequisite returns an immediate Unknown login failure without touching the
        // network: no saved login response, no current account, no store, or no credentials loaded
        // with the given cipher.
        val loginResponse = sessionDetailsProvider.getLoginResponse() ?: return unknownErrorResult()
        val currentAccountId = loginResponse.currentAccountId ?: return unknownErrorResult()
        val storedCredentials = credentialsStore?.loadCredentials(cipher) ?: return unknownErrorResult()
        return Single.fromCallable {
            val authResult: Auth.Result = when (storedCredentials) {
                is StoredCredentials.UsernameAndPassword -> {
                    authenticator.login(
                        LoginCredentials(
                            username = storedCredentials.username,
                            password = storedCredentials.password
                        )
                    )
                }
                is StoredCredentials.Cst -> {
                    // Starts from the default session and marks it live only when the earlier
                    // login response was not for a demo client.
                    val session = Session.default.copy(
                        liveClientToken = storedCredentials.liveCst,
                        isLive = !loginResponse.demoClient
                    )
                    authenticator.loginWithCst(storedCredentials.cst, session)
                }
            }
            authResult
        }.subscribeOn(Schedulers.io())
            .flatMap { successResultOrError ->
                if (successResultOrError is Auth.Result.Success) {
                    val currentAccountFromResponse = successResultOrError.loginResponse.currentAccountId
                    if (currentAccountFromResponse != currentAccountId) {
                        switchAccountInteractor.switchAccount(
                            accountId = currentAccountId,
                            session = successResultOrError.session,
                            loginResponse = successResultOrError.loginResponse
                        )
                    } else {
                        Single.just(successResultOrError)
                    }
                } else {
                    Single.just(successResultOrError)
                }
            }
    }

    private fun unknownErrorResult(): Single<Auth.Result> = Single.just(Auth.Result.Failure(ErrorType.Login.Unknown))
}
