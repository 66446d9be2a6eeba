/*
 * Auth outcomes: success, a failure carrying an ErrorType, or an environment change carrying a
 * Session.
 */
package com.ig.core.session.data

sealed class Auth {
    sealed class Result : Auth() {
        data class Success(val session: Session, val loginResponse: LoginResponse) : Result()
        data class Failure(val errorType: ErrorType) : Result()
    }

    data class ChangeEnvironment(val session: Session) : Auth()
}
