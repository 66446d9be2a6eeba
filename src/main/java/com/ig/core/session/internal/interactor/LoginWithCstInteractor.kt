/*
 * Logs in by asking the service for the session belonging to a given CST. It then hands that call
 * to the shared internal login interactor for classification.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.session.data.Auth
import com.ig.core.session.internal.AuthenticationService

internal class LoginWithCstInteractor(
  authenticatorFacade: AuthenticationService,
  private val internalLoginInteractor: InternalLoginInteractor
){

  private val authenticationService = authenticatorFacade

  fun loginWithCst(cst: String): Auth {
    val call = authenticationService.getSessionWithCst(cst)
    return internalLoginInteractor.login(call)
  }
}
