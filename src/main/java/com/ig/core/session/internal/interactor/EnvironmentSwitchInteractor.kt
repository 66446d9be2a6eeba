/*
 * Asks the service to change environment and wraps the new session in a change-environment result.
 * The silent-login token from the body becomes the session's CST, and the `LIVE-CST` header
 * supplies the live CST. The live flag is copied from the session currently held. Network errors
 * and non-successful responses become a failure parsed from the error body.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.SessionHolder
import com.ig.core.session.internal.data.EnvironmentResponse
import com.ig.core.session.toLoginErrorType
import java.io.IOException
import retrofit2.Response

internal class EnvironmentSwitchInteractor(
  private val sessionHolder: SessionHolder,
  authenticationService: AuthenticationService
) : BaseAuthInteractor(authenticationService) {

  /**
   * Read on every access, so it reflects the holder's current session at the moment the new
   * session is built.
   */
  private val isSessionActive: Boolean
    get() = sessionHolder.session.isLive

  fun switchEnvironment(): Auth {
    var errorResponse: Response<EnvironmentResponse>? = null
    try {
      val response = authenticationService.updateEnvironment().execute()
      // Stored before the success check so a non-successful response can have its error body
      // parsed below.
      errorResponse = response
      if (response.isSuccessful) {
        val environmentResponse = response.body()!!
        val liveCst = response.headers()["LIVE-CST"]
        val session =
          createSession(environmentResponse.silentLoginToken, liveCst, isSessionActive)
        return Auth.ChangeEnvironment(session)
      }
    } catch (e: IOException) {
      LoggerHolder.logger.error(TAG, "Failed with switching environment", e)
    }

    val errorType = parseErrorResponse(errorResponse).toLoginErrorType()
    return Auth.Result.Failure(errorType)
  }
}
