/*
 * Dagger factory for the plain StreamingAccountsListInteractor type. On each request it reads the
 * @ActiveEnvironment interactor from its provider and hands it to ActiveMyAccountsModule, which
 * returns it as is.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActiveMyAccountsModule_ProvideStreamingAccountsListInteractorFactory implements Factory<StreamingAccountsListInteractor> {
  private final ActiveMyAccountsModule module;

  private final Provider<StreamingAccountsListInteractor> interactorProvider;

  public ActiveMyAccountsModule_ProvideStreamingAccountsListInteractorFactory(
      ActiveMyAccountsModule module,
      Provider<StreamingAccountsListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StreamingAccountsListInteractor get() {
    // Nothing is cached here; repeated get() calls return the same instance only if the qualified
    // binding behind the provider is scoped.
    return provideStreamingAccountsListInteractor(module, interactorProvider.get());
  }

  public static StreamingAccountsListInteractor provideStreamingAccountsListInteractor(
      ActiveMyAccountsModule instance, StreamingAccountsListInteractor interactor) {
    // A null returned by the module is rejected immediately with a NullPointerException, because
    // the method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideStreamingAccountsListInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
