/*
 * Exposes the session operations as Rx types that run on the IO scheduler. Blocking authenticator
 * calls are wrapped into singles, and every operation returning a single goes through one
 * pipeline. That pipeline maps rejected statuses to failures and, on success, publishes an
 * authenticated session state. Logout instead publishes the logged-out state at call time, before
 * anything subscribes, and then runs the authenticator logout.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.SessionState
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.RegisterCredentials
import com.ig.core.session.internal.Authenticator
import com.ig.core.session.internal.SessionDetailsUpdater
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.crypto.Cipher

internal class SessionInteractor(
    private val authenticator: Authenticator,
    private val sessionDetailsUpdater: SessionDetailsUpdater,
    private val switchAccountInteractor: SwitchAccountInteractor,
    private val reloginInteractor: ReloginInteractor,
) {
    fun login(loginCredentials: LoginCredentials): Single<Auth.Result> =
        fromBlock { authenticator.login(loginCredentials) }

    fun register(registerCredentials: RegisterCredentials): Single<Auth.Result> =
        fromBlock { authenticator.register(registerCredentials) }

    fun loginWithCst(cst: String): Single<Auth.Result> = fromBlock { authenticator.loginWithCst(cst) }

    fun reloginWithCipher(cipher: Cipher?): Single<Auth.Result> =
        executeAndStore { reloginInteractor.relogin(cipher) }

    fun logout(): Completable {
        sessionDetailsUpdater.update(SessionState.LoggedOut)
        return Completable.fromCallable { authenticator.logout() }
            .subscribeOn(Schedulers.io())
    }

    fun loadCurrentSession(): Single<Auth.Result> = fromBlock {
        authenticator.reloadSession()
    }

    fun switchAccount(targetAccountId: String): Single<Auth.Result> =
        executeAndStore { switchAccountInteractor.switchAccount(targetAccountId) }

    private fun fromBlock(block: () -> Auth.Result) = executeAndStore { Single.fromCallable(block) }

    /**
     * Status mapping runs before the success check, so a login rejected by ResultStatusMapper
     * never stores an authenticated state. The store happens during subscription on the IO thread,
     * not when this method is called.
     */
    private fun executeAndStore(block: () -> Single<Auth.Result>): Single<Auth.Result> {
        return block()
            .map(ResultStatusMapper)
            .doOnSuccess { result ->
                if (result is Auth.Result.Success)
                    sessionDetailsUpdater.update(
                        SessionState.LoggedIn.Authenticated(result.session, result.loginResponse)
                    )
            }
            .subscribeOn(Schedulers.io())
    }
}
