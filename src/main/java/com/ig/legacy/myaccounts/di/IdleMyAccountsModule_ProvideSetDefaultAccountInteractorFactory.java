/*
 * Dagger factory that supplies SetDefaultAccountInteractor for the idle component. It draws the
 * @IdleEnvironment instance from its provider and routes it through IdleMyAccountsModule's
 * pass-through method.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdleMyAccountsModule_ProvideSetDefaultAccountInteractorFactory implements Factory<SetDefaultAccountInteractor> {
  private final IdleMyAccountsModule module;

  private final Provider<SetDefaultAccountInteractor> idleImplementationProvider;

  /**
   * Only stores the module and provider; no interactor is resolved until get() runs, so
   * constructing the factory has no side effects.
   */
  public IdleMyAccountsModule_ProvideSetDefaultAccountInteractorFactory(
      IdleMyAccountsModule module,
      Provider<SetDefaultAccountInteractor> idleImplementationProvider) {
    this.module = module;
    this.idleImplementationProvider = idleImplementationProvider;
  }

  @Override
  public SetDefaultAccountInteractor get() {
    return provideSetDefaultAccountInteractor(module, idleImplementationProvider.get());
  }

  public static SetDefaultAccountInteractor provideSetDefaultAccountInteractor(
      IdleMyAccountsModule instance, SetDefaultAccountInteractor idleImplementation) {
    // A null return is not allowed for this non-nullable provides method, so it fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSetDefaultAccountInteractor(idleImplementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
