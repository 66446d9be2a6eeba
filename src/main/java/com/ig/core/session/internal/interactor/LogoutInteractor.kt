/*
 * Calls the logout endpoint synchronously and reports success or failure without reading the
 * response body. A non-successful response fails with its HTTP status code in the message. An
 * `IOException` is logged and fails with the exception's message and the exception itself. Other
 * exceptions propagate.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Logout
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import java.io.IOException

internal class LogoutInteractor(
  private val authenticationService: AuthenticationService
) {

  fun logout(): Logout.Result {
    try {
      val response = authenticationService.logout().execute()
      return if (response.isSuccessful) {
        Logout.Result.Success
      } else {
        Logout.Result.Failure(
          "Failed to proceed with logout, error code: ${response.code()}"
        )
      }
    } catch (e: IOException) {
      val message = "Exception during logout: ${e.message}"
      LoggerHolder.logger.error(TAG, message, e)
      return Logout.Result.Failure(e.message, e)
    }
  }
}
