/*
 * Supplies a SetDefaultAccountInteractor by passing an IdleSetDefaultAccountGateway to
 * MyAccountsModule's matching provide method. get() fetches the gateway from its Provider and then
 * calls the static provide method, which can also be used directly with an existing gateway. If
 * the module returns null, a NullPointerException carrying a fixed message is thrown rather than a
 * null interactor being returned.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.IdleSetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideIdleSetDefaultAccountInteractorFactory implements Factory<SetDefaultAccountInteractor> {
  private final MyAccountsModule module;

  private final Provider<IdleSetDefaultAccountGateway> gatewayProvider;

  public MyAccountsModule_ProvideIdleSetDefaultAccountInteractorFactory(MyAccountsModule module,
      Provider<IdleSetDefaultAccountGateway> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SetDefaultAccountInteractor get() {
    // The gateway is requested on each call, so its lifetime follows the injected Provider's
    // binding rather than this factory.
    return provideIdleSetDefaultAccountInteractor(module, gatewayProvider.get());
  }

  public static SetDefaultAccountInteractor provideIdleSetDefaultAccountInteractor(
      MyAccountsModule module, IdleSetDefaultAccountGateway gateway) {
    return Preconditions.checkNotNull(module.provideIdleSetDefaultAccountInteractor(gateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideIdleSetDefaultAccountInteractorFactory create(
      MyAccountsModule module, Provider<IdleSetDefaultAccountGateway> gatewayProvider) {
    // Only stores the module and gateway Provider; construction of the gateway is deferred to
    // get().
    return new MyAccountsModule_ProvideIdleSetDefaultAccountInteractorFactory(module, gatewayProvider);
  }
}
