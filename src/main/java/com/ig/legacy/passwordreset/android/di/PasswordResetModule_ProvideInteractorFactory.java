/*
 * Supplies the password reset interactor to the Dagger graph from the module's provideInteractor
 * and a gateway drawn from its provider.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.passwordreset.core.action.PasswordResetInteractor;
import com.ig.legacy.passwordreset.core.model.PasswordResetGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordResetModule_ProvideInteractorFactory implements Factory<PasswordResetInteractor> {
  private final PasswordResetModule module;

  private final Provider<PasswordResetGateway> passwordResetGatewayProvider;

  public PasswordResetModule_ProvideInteractorFactory(PasswordResetModule module,
      Provider<PasswordResetGateway> passwordResetGatewayProvider) {
    this.module = module;
    this.passwordResetGatewayProvider = passwordResetGatewayProvider;
  }

  /**
   * Draws a gateway and calls the module on every call, so each get may yield a new interactor if
   * the module builds one each time.
   */
  @Override
  public PasswordResetInteractor get() {
    return provideInteractor(module, passwordResetGatewayProvider.get());
  }

  public static PasswordResetModule_ProvideInteractorFactory create(PasswordResetModule module,
      Provider<PasswordResetGateway> passwordResetGatewayProvider) {
    return new PasswordResetModule_ProvideInteractorFactory(module, passwordResetGatewayProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException carrying the given message, so the
   * failure surfaces where the binding is made.
   */
  public static PasswordResetInteractor provideInteractor(PasswordResetModule instance,
      PasswordResetGateway passwordResetGateway) {
    return Preconditions.checkNotNull(instance.provideInteractor(passwordResetGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
