/*
 * Contract for the session operations: login, register, CST login, account switch, logout, reload
 * and live/demo environment switch, each reporting an Auth.Result or SwitchAccount.Result.
 */
package com.ig.core.session.internal

import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.RegisterCredentials
import com.ig.core.session.data.Session

interface Authenticator {
    fun login(loginCredentials: LoginCredentials): Auth.Result
    fun register(registerCredentials: RegisterCredentials): Auth.Result
    /**
     * When no session is given, CST login starts from Session.default.
     */
    fun loginWithCst(cst: String, initialSession: Session = Session.default): Auth.Result
    fun switchAccount(targetAccountId: String, defaultAccount: Boolean?): SwitchAccount.Result
    fun logout()
    fun reloadSession(): Auth.Result
    fun switchEnvironment(): Auth.Result
}
