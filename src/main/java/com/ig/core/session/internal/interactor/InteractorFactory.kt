/*
 * Builds the session interactors, all wired to the same authentication service. One
 * `InternalLoginInteractor` is created with the factory and shared by the credentials, CST and
 * reload-session interactors. Every other `create` call returns a fresh instance.
 */
package com.ig.core.session.internal.interactor

import com.ig.core.security.PasswordEncryptor
import com.ig.core.session.internal.AuthenticationService
import com.ig.core.session.internal.SessionHolder

internal class InteractorFactory(
  private val authenticationService: AuthenticationService,
  private val passwordEncryptor: PasswordEncryptor,
  private val sessionHolder: SessionHolder
) {
  /**
   * Created once per factory, so every login path built here runs its calls through the same
   * instance.
   */
  private val internalLoginInteractor =
    InternalLoginInteractor(authenticationService)

  fun createAccountSwitchInteractor() = AccountSwitchInteractor(authenticationService)

  fun createEnvironmentSwitchInteractor(): EnvironmentSwitchInteractor {
    return EnvironmentSwitchInteractor(
      sessionHolder,
      authenticationService
    )
  }

  fun createLoginWithCredentialsInteractor(): LoginWithCredentialsInteractor {
    return LoginWithCredentialsInteractor(
      authenticationService,
      internalLoginInteractor,
      passwordEncryptor
    )
  }

  fun createLoginWithCstInteractor(): LoginWithCstInteractor {
    return LoginWithCstInteractor(authenticationService, internalLoginInteractor)
  }

  fun createLogoutInteractor(): LogoutInteractor = LogoutInteractor(authenticationService)

  /**
   * The register interactor receives its own freshly built credentials interactor, which still
   * uses the shared internal login interactor.
   */
  fun createRegisterInteractor(): RegisterInteractor =
    RegisterInteractor(
      authenticationService,
      createLoginWithCredentialsInteractor()
    )

  fun createReloadSessionInteractor(): ReloadSessionInteractor =
    ReloadSessionInteractor(internalLoginInteractor, authenticationService)

  fun createSilentLoginInteractor(): SilentLoginInteractor =
    SilentLoginInteractor(authenticationService)

}
