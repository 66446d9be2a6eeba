/*
 * Logs in with a username and password, first trying to encrypt the password. On successful
 * encryption, the request carries the encrypted value with a flag set to true. If encryption
 * fails, the request carries the password as given, the flag set to false and a reason string, and
 * a warning is logged. The built call is then run by the shared internal login interactor.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.security.EncryptionResult
import com.ig.core.security.PasswordEncryptor
import com.ig.core.session.data.Auth
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.data.LoginRequest

internal class LoginWithCredentialsInteractor(
  private val authenticationService: AuthenticationService,
  private val internalLoginInteractor: InternalLoginInteractor,
  private val passwordEncryptor: PasswordEncryptor
) {

  fun login(username: String, password: String): Auth {
    val loginRequest = buildLoginRequest(username, password)
    val call = authenticationService.login(loginRequest)
    return internalLoginInteractor.login(call)
  }

  private fun buildLoginRequest(username: String, password: String): LoginRequest {
    val encryptionResult = passwordEncryptor.encryptPassword(password)
    return when (encryptionResult) {
      is EncryptionResult.Success ->
        LoginRequest(username, encryptionResult.encryptedResult, true)
      // A plain object rather than a subtype, so it is matched by equality instead of `is`.
      EncryptionResult.Failure ->
        LoginRequest(
          username,
          password,
          false,
          "Password encryption failed"
        ).also { LoggerHolder.logger.warn(TAG, "Logging in without encryption") }
    }
  }
}
