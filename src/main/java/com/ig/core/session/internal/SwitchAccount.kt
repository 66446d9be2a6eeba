/*
 * Groups the two outcomes of switching account: success carries the security token and the
 * response, and failure carries a login error type.
 */
package com.ig.core.session.internal

import com.ig.core.session.data.ErrorType
import com.ig.core.session.internal.data.SwitchAccountResponse

object SwitchAccount {

    sealed class Result {
        data class Success(
            val securityToken: String,
            val switchAccountResponse: SwitchAccountResponse
        ) : Result()

        data class Failure(val errorType: ErrorType.Login) : Result()
    }

}
