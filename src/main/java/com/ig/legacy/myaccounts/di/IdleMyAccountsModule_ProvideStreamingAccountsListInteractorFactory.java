/*
 * Dagger factory for the plain StreamingAccountsListInteractor in the idle component. get() takes
 * the @IdleEnvironment interactor from its provider and hands it to IdleMyAccountsModule, which
 * returns it unchanged.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdleMyAccountsModule_ProvideStreamingAccountsListInteractorFactory implements Factory<StreamingAccountsListInteractor> {
  private final IdleMyAccountsModule module;

  private final Provider<StreamingAccountsListInteractor> interactorProvider;

  public IdleMyAccountsModule_ProvideStreamingAccountsListInteractorFactory(
      IdleMyAccountsModule module, Provider<StreamingAccountsListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StreamingAccountsListInteractor get() {
    // No caching happens here, so repeated calls yield one shared interactor only because of how
    // the qualified idle binding is scoped.
    return provideStreamingAccountsListInteractor(module, interactorProvider.get());
  }

  public static StreamingAccountsListInteractor provideStreamingAccountsListInteractor(
      IdleMyAccountsModule instance, StreamingAccountsListInteractor interactor) {
    // Rejects a null from the module with a NullPointerException, since the method is not declared
    // nullable.
    return Preconditions.checkNotNull(instance.provideStreamingAccountsListInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
