/*
 * Runs a prepared login call and classifies the result. A successful response carrying
 * `CHANGE_ENVIRONMENT` status becomes a change-environment result. Any other successful status
 * becomes a full success with a session built from headers. Network errors and non-successful
 * responses become a failure from the parsed error body.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.data.AuthStatus
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.toLoginErrorType
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

internal class InternalLoginInteractor(
  authenticationService: AuthenticationService
) : BaseAuthInteractor(authenticationService) {

  fun login(call: Call<LoginResponse>): Auth {
    // Assigned before the success check so a non-successful response's error body can be parsed.
    // It stays null if `execute()` throws.
    var response: Response<LoginResponse>? = null
    try {
      response = call.execute()
      if (response.isSuccessful) {
        return resultFromStatus(response)
      }
    } catch (e: IOException) {
      LoggerHolder.logger.error(TAG, "Failed to proceed with login request", e)
    }

    val errorType = parseErrorResponse(response).toLoginErrorType()
    return Auth.Result.Failure(errorType)
  }

  private fun resultFromStatus(response: Response<LoginResponse>): Auth {
    val loginResponse = response.body()!!
    val authenticationStatus = loginResponse.authenticationStatus

    return when (authenticationStatus) {
      AuthStatus.CHANGE_ENVIRONMENT -> changeEnvironmentResult(response)
      else -> successFromResponse(response)
    }
  }

  private fun successFromResponse(response: Response<LoginResponse>): Auth {
    val loginResponse = response.body()!!
    // Live exactly when the client is not a demo client. For example, `demoClient` false gives
    // `isLive` true, so the live CST equals the CST header.
    val session = createSessionFromResponse(response, !loginResponse.demoClient)

    return Auth.Result.Success(session, loginResponse)
  }

  private fun changeEnvironmentResult(response: Response<LoginResponse>): Auth {
    val headers = response.headers()
    val cst = headers["CST"]
    val liveCst = headers["LIVE-CST"]

    // Always marked live and carries no security token; only the CST and `LIVE-CST` headers are
    // kept.
    val session = createSession(cst, liveCst, true)

    return Auth.ChangeEnvironment(session)
  }
}
