/*
 * Produces a SetDefaultAccountInteractor from a SetDefaultAccountGateway. get() pulls the gateway
 * from its provider, and the static helper gives it to the module's
 * provideActiveSetDefaultAccountInteractor, throwing a NullPointerException if that returns null.
 * The constructor and create() only record the two references, so a failing gateway provider
 * surfaces at get() rather than at construction.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.SetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideActiveSetDefaultAccountInteractorFactory
    implements Factory<SetDefaultAccountInteractor> {
  private final MyAccountsModule module;

  private final Provider<SetDefaultAccountGateway> setDefaultAccountGatewayProvider;

  public MyAccountsModule_ProvideActiveSetDefaultAccountInteractorFactory(
      MyAccountsModule module,
      Provider<SetDefaultAccountGateway> setDefaultAccountGatewayProvider) {
    this.module = module;
    this.setDefaultAccountGatewayProvider = setDefaultAccountGatewayProvider;
  }

  @Override
  public SetDefaultAccountInteractor get() {
    // Nothing is memoised here; each call repeats the provider lookup and the module call.
    return provideActiveSetDefaultAccountInteractor(module, setDefaultAccountGatewayProvider.get());
  }

  public static MyAccountsModule_ProvideActiveSetDefaultAccountInteractorFactory create(
      MyAccountsModule module,
      Provider<SetDefaultAccountGateway> setDefaultAccountGatewayProvider) {
    return new MyAccountsModule_ProvideActiveSetDefaultAccountInteractorFactory(
        module, setDefaultAccountGatewayProvider);
  }

  /**
   * The gateway argument itself is passed through without a null check.
   */
  public static SetDefaultAccountInteractor provideActiveSetDefaultAccountInteractor(
      MyAccountsModule instance, SetDefaultAccountGateway setDefaultAccountGateway) {
    return Preconditions.checkNotNull(
        instance.provideActiveSetDefaultAccountInteractor(setDefaultAccountGateway),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
