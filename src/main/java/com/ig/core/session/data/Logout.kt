/*
 * Logout outcome: either the single Success object or a Failure with an optional message and
 * cause.
 */
package com.ig.core.session.data

sealed class Logout {
    sealed class Result : Logout() {
        object Success : Result()
        data class Failure(val errorMessage: String?, val throwable: Throwable? = null) : Result()
    }
}
