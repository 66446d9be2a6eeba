/*
 * Asks the service to switch the session to another account and turns the outcome into a success
 * or failure result. The request runs synchronously through `execute()`, so callers must not be on
 * a thread that forbids blocking network calls. A successful response yields the
 * `X-SECURITY-TOKEN` header plus the response body. Anything else falls through to error-body
 * parsing from the shared base class.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.SwitchAccount
import com.ig.core.session.internal.data.SwitchAccountRequest
import com.ig.core.session.internal.data.SwitchAccountResponse
import com.ig.core.session.toLoginErrorType
import java.io.IOException
import retrofit2.Response

internal class AccountSwitchInteractor(
  authenticationService: AuthenticationService
) : BaseAuthInteractor(authenticationService) {

  fun switchAccount(
    targetAccountId: String,
    defaultAccount: Boolean?
  ): SwitchAccount.Result {
    // Kept outside the try so the failure path can parse the error body of a non-successful
    // response. It stays null when `execute()` throws, which makes `parseErrorResponse` return its
    // fallback.
    var errResponse: Response<SwitchAccountResponse>? = null
    try {
      val request = SwitchAccountRequest(targetAccountId, defaultAccount)
      val response = authenticationService.switchAccount(request).execute()
      errResponse = response

      if (response.isSuccessful) {
        val switchAccountResponse = response.body()
        val securityToken = response.headers()["X-SECURITY-TOKEN"]

        return SwitchAccount.Result.Success(securityToken!!, switchAccountResponse!!)
      }
    } catch (e: IOException) {
      // Only `IOException` is caught here, so other exceptions from the call propagate to the
      // caller.
      LoggerHolder.logger.error(TAG, "Failed to proceed with switch account request", e)
    }

    val errorType = parseErrorResponse(errResponse).toLoginErrorType()
    return SwitchAccount.Result.Failure(errorType)
  }
}
