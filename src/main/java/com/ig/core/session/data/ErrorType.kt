/*
 * Sealed tree of login and sign-up errors. Every leaf is a singleton object, so a when over
 * ErrorType can be exhaustive without else. Suspension splits into current account, all accounts
 * and client.
 */
package com.ig.core.session.data

sealed class ErrorType {

    sealed class Login : ErrorType() {
        sealed class Suspended : Login() {
            object CurrentAccount : Suspended()
            object AllAccounts : Suspended()
            object Client : Suspended()
        }

        object InvalidCredentials : Login()
        object RejectedInvalidClientVersion : Login()
        object AccountPendingActivation : Login()
        object MaxAttempts : Login()
        object Unknown : Login()
    }

    sealed class SignUp : ErrorType() {
        object DuplicateUsername : SignUp()
        object DuplicateEmail : SignUp()
        object Unknown : SignUp()
    }
}
