/*
 * Implements Authenticator by handing each operation to an interactor and writing the outcome into
 * the shared SessionHolder. Login and register reset the holder first, and CST login seeds it with
 * a given session. A result that asks for an environment change flips isLive, stores the session
 * and runs a silent login. On failure the session captured before the call is written back. Every
 * stored session passes through persistSession, which carries the live client token forward.
 */
package com.ig.core.session.internal

import com.ig.core.session.data.Auth
import com.ig.core.session.data.ErrorType
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.RegisterCredentials
import com.ig.core.session.data.Session
import com.ig.core.session.internal.interactor.AccountSwitchInteractor
import com.ig.core.session.internal.interactor.EnvironmentSwitchInteractor
import com.ig.core.session.internal.interactor.LoginWithCredentialsInteractor
import com.ig.core.session.internal.interactor.LoginWithCstInteractor
import com.ig.core.session.internal.interactor.LogoutInteractor
import com.ig.core.session.internal.interactor.RegisterInteractor
import com.ig.core.session.internal.interactor.ReloadSessionInteractor
import com.ig.core.session.internal.interactor.SilentLoginInteractor

internal class AuthenticatorImpl(
    private val sessionHolder: SessionHolder,
    private val loginWithCredentialsInteractor: LoginWithCredentialsInteractor,
    private val loginWithCstInteractor: LoginWithCstInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val registerInteractor: RegisterInteractor,
    private val environmentSwitchInteractor: EnvironmentSwitchInteractor,
    private val silentLoginInteractor: SilentLoginInteractor,
    private val accountSwitchInteractor: AccountSwitchInteractor,
    private val reloadSessionInteractor: ReloadSessionInteractor
) : Authenticator {

    override fun login(loginCredentials: LoginCredentials): Auth.Result {
        // The reset happens before runWithRollback takes its snapshot, so a failed login restores
        // the empty state rather than the previous user's session.
        clearSession()
        return runWithRollback(signUp = false) {
            loginWithCredentialsInteractor.login(loginCredentials.username, loginCredentials.password)
        }
    }

    override fun register(registerCredentials: RegisterCredentials) : Auth.Result {
        clearSession()
        return runWithRollback(signUp = true) {
            registerInteractor.register(registerCredentials)
        }
    }

    override fun loginWithCst(cst: String, initialSession: Session): Auth.Result {
        // Seeding before the snapshot means a failed CST login rolls back to initialSession.
        sessionHolder.setSession(initialSession)
        return runWithRollback(signUp = false) {
            loginWithCstInteractor.loginWithCst(cst)
        }
    }

    override fun switchAccount(targetAccountId: String, defaultAccount: Boolean?): SwitchAccount.Result {
        // On success, every field except the security token comes from this pre-switch snapshot.
        // On failure, the snapshot is written back, which undoes any change the interactor made to
        // the holder.
        val sessionSnapshot = sessionHolder.session
        val result = accountSwitchInteractor.switchAccount(targetAccountId, defaultAccount)

        when (result) {
            is SwitchAccount.Result.Success -> persistAccountSwitch(sessionSnapshot, result)
            is SwitchAccount.Result.Failure -> persistSession(sessionSnapshot)
        }

        return result
    }

    override fun logout() {
        // The server logout runs before the local reset, so the request can still use the current
        // session.
        logoutInteractor.logout()
        clearSession()
    }

    override fun switchEnvironment(): Auth.Result {
        return runWithRollback(signUp = false) { environmentSwitchInteractor.switchEnvironment() }
    }

    override fun reloadSession(): Auth.Result {
        // No rollback and no environment handling here: a ChangeEnvironment result becomes an
        // Unknown login failure, and a failure leaves the holder untouched.
        return resolveResult {
            reloadSessionInteractor.reload()
        }
    }

    // Restores the session taken before the block when the block fails.
    private fun runWithRollback(signUp: Boolean, block: () -> Auth): Auth.Result {
        val sessionSnapshot = sessionHolder.session
        // applyAuth first turns a ChangeEnvironment into a final result, so only Success or
        // Failure reach this when.
        return when (val result = block().applyAuth(signUp)) {
            is Auth.Result.Success -> result.copy(session = persistSession(result.session))
            is Auth.Result.Failure -> result.also { persistSession(sessionSnapshot) }
        }
    }

    private fun resolveResult(block: () -> Auth): Auth.Result = when (val result = block()) {
        is Auth.Result.Success -> result.copy(session = persistSession(result.session))
        is Auth.Result.Failure -> result
        is Auth.ChangeEnvironment -> Auth.Result.Failure(ErrorType.Login.Unknown)
    }

    // Keeps the live client token: the session's own token when live, otherwise the known one.
    private fun persistSession(session: Session): Session {
        val currentSession = sessionHolder.session
        // Example: the held session has liveClientToken "A". A demo session with no
        // liveClientToken is stored with "A". A live session whose clientToken is "B" is stored
        // with "B".
        val normalizedSession = session.copy(
            liveClientToken = if (session.isLive) session.clientToken
            else session.liveClientToken ?: currentSession.liveClientToken
        )

        sessionHolder.setSession(normalizedSession)
        return normalizedSession
    }

    private fun persistAccountSwitch(
        session: Session,
        success: SwitchAccount.Result.Success
    ) {
        // Only the security token changes; the session's other fields are kept.
        persistSession(
            session.copy(
                securityToken = success.securityToken
            )
        )
    }

    private fun Auth.applyAuth(signUp: Boolean): Auth.Result {
        return when (this) {
            is Auth.ChangeEnvironment -> applyEnvironmentChange(this, signUp)
            is Auth.Result -> this
        }
    }

    // Flips between live and demo, then logs in silently on the other environment.
    private fun applyEnvironmentChange(
        result: Auth.ChangeEnvironment,
        signUp: Boolean
    ): Auth.Result {
        // The flipped session is stored before silent login runs. If silent login fails, the
        // flipped session stays in the holder until the caller restores its snapshot.
        persistSession(result.session.copy(isLive = !result.session.isLive))
        // Registration passes signUp as true, so the silent login is marked as a first-time login.
        val loginResult = silentLoginInteractor.silentLogin(isFirstTime = signUp)
        return if (loginResult is Auth.Result.Success) {
            loginResult.copy(session = persistSession(loginResult.session))
        } else {
            loginResult
        }
    }

    private fun clearSession() {
        sessionHolder.reset()
    }
}
