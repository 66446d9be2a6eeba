/*
 * Supplies a RenameAccountInteractor by passing an IdleRenameAccountRetrofitGateway to
 * MyAccountsModule's matching provide method. get() fetches the gateway from its Provider and then
 * calls the static provide method, which can also be used directly with an existing gateway. A
 * null return from the module fails fast with a NullPointerException instead of reaching the
 * caller.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.IdleRenameAccountRetrofitGateway;
import com.ig.legacy.myaccounts.action.RenameAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideIdleRenameAccountInteractorFactory implements Factory<RenameAccountInteractor> {
  private final MyAccountsModule module;

  private final Provider<IdleRenameAccountRetrofitGateway> gatewayProvider;

  public MyAccountsModule_ProvideIdleRenameAccountInteractorFactory(MyAccountsModule module,
      Provider<IdleRenameAccountRetrofitGateway> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RenameAccountInteractor get() {
    // The gateway is fetched here, not in the constructor, so it is only built when an interactor
    // is actually requested.
    return provideIdleRenameAccountInteractor(module, gatewayProvider.get());
  }

  public static RenameAccountInteractor provideIdleRenameAccountInteractor(MyAccountsModule module,
      IdleRenameAccountRetrofitGateway gateway) {
    return Preconditions.checkNotNull(module.provideIdleRenameAccountInteractor(gateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideIdleRenameAccountInteractorFactory create(
      MyAccountsModule module, Provider<IdleRenameAccountRetrofitGateway> gatewayProvider) {
    // Only stores the module and gateway Provider; nothing is resolved until get() runs.
    return new MyAccountsModule_ProvideIdleRenameAccountInteractorFactory(module, gatewayProvider);
  }
}
