/*
 * Turns a successful login whose authentication status marks the preferred account as disabled, or
 * the client version as rejected, into the matching failure. Failures and every other status pass
 * through unchanged, and the object plugs straight into Rx map calls as a Function.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.data.AuthStatus
import com.ig.core.session.data.ErrorType
import io.reactivex.functions.Function

internal object ResultStatusMapper : Function<Auth.Result, Auth.Result> {
    override fun apply(result: Auth.Result): Auth.Result {
        val response = (result as? Auth.Result.Success)?.loginResponse
            ?: return result
        return when (response.authenticationStatus) {
            AuthStatus.DISABLED_PREFERRED_ACCOUNT -> Auth.Result.Failure(ErrorType.Login.Suspended.CurrentAccount)
            AuthStatus.REJECTED_INVALID_CLIENT_VERSION -> Auth.Result.Failure(ErrorType.Login.RejectedInvalidClientVersion)
            else -> result
        }
    }
}
