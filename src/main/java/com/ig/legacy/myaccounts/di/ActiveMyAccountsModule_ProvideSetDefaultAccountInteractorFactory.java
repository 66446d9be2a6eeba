/*
 * Dagger factory that answers requests for the plain SetDefaultAccountInteractor. It takes the
 * @ActiveEnvironment instance from its provider and runs it through ActiveMyAccountsModule's
 * pass-through method.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveMyAccountsModule_ProvideSetDefaultAccountInteractorFactory implements Factory<SetDefaultAccountInteractor> {
  private final ActiveMyAccountsModule module;

  private final Provider<SetDefaultAccountInteractor> activeImplementationProvider;

  /**
   * Both arguments are stored as given; the provider is not read until get() is called, so
   * building this factory does not create an interactor.
   */
  public ActiveMyAccountsModule_ProvideSetDefaultAccountInteractorFactory(
      ActiveMyAccountsModule module,
      Provider<SetDefaultAccountInteractor> activeImplementationProvider) {
    this.module = module;
    this.activeImplementationProvider = activeImplementationProvider;
  }

  @Override
  public SetDefaultAccountInteractor get() {
    return provideSetDefaultAccountInteractor(module, activeImplementationProvider.get());
  }

  public static SetDefaultAccountInteractor provideSetDefaultAccountInteractor(
      ActiveMyAccountsModule instance, SetDefaultAccountInteractor activeImplementation) {
    // Guards the non-nullable contract of the provides method: a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSetDefaultAccountInteractor(activeImplementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
