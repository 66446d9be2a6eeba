/*
 * Dagger factory for the plain RenameAccountInteractor binding in the idle component. Each get()
 * fetches the @IdleEnvironment interactor and passes it through IdleMyAccountsModule, which
 * returns it untouched.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.RenameAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdleMyAccountsModule_ProvideRenameAccountInteractorFactory implements Factory<RenameAccountInteractor> {
  private final IdleMyAccountsModule module;

  private final Provider<RenameAccountInteractor> idleImplementationProvider;

  public IdleMyAccountsModule_ProvideRenameAccountInteractorFactory(IdleMyAccountsModule module,
      Provider<RenameAccountInteractor> idleImplementationProvider) {
    this.module = module;
    this.idleImplementationProvider = idleImplementationProvider;
  }

  @Override
  public RenameAccountInteractor get() {
    // The provider is read on each call; any sharing of the interactor comes from the scope of the
    // idle binding, not from this factory.
    return provideRenameAccountInteractor(module, idleImplementationProvider.get());
  }

  public static RenameAccountInteractor provideRenameAccountInteractor(
      IdleMyAccountsModule instance, RenameAccountInteractor idleImplementation) {
    // Because the provides method is non-nullable, a null from the module is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRenameAccountInteractor(idleImplementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
