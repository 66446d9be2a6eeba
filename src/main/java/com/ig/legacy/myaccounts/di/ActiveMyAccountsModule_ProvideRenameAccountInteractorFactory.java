/*
 * Dagger factory for the plain RenameAccountInteractor binding. Each get() pulls the
 * @ActiveEnvironment interactor from the supplied provider and passes it through
 * ActiveMyAccountsModule, whose method returns it unchanged.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.RenameAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveMyAccountsModule_ProvideRenameAccountInteractorFactory implements Factory<RenameAccountInteractor> {
  private final ActiveMyAccountsModule module;

  private final Provider<RenameAccountInteractor> activeImplementationProvider;

  public ActiveMyAccountsModule_ProvideRenameAccountInteractorFactory(ActiveMyAccountsModule module,
      Provider<RenameAccountInteractor> activeImplementationProvider) {
    this.module = module;
    this.activeImplementationProvider = activeImplementationProvider;
  }

  @Override
  public RenameAccountInteractor get() {
    // Resolves the provider on every call, so whether callers share one interactor depends on the
    // scope behind that provider, not on this factory.
    return provideRenameAccountInteractor(module, activeImplementationProvider.get());
  }

  public static RenameAccountInteractor provideRenameAccountInteractor(
      ActiveMyAccountsModule instance, RenameAccountInteractor activeImplementation) {
    // The module method is not marked nullable, so a null result fails here with a
    // NullPointerException carrying this message rather than reaching the injection site.
    return Preconditions.checkNotNull(instance.provideRenameAccountInteractor(activeImplementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
