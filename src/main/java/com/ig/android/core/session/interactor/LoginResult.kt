/*
 * Outcome of a login: either the logged-in session, or the error type that made the attempt fail.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.session.data.SessionStatus
import com.ig.core.session.data.ErrorType

sealed class LoginResult {
    data class Success(val session: SessionStatus.LoggedIn) : LoginResult()
    data class Failure(val errorType: ErrorType) : LoginResult()
}
