/*
 * Supplies a RenameAccountGateway by passing an ActiveRenameAccountRetrofitGateway to
 * MyAccountsModule's provide method. get() resolves the concrete gateway through its Provider on
 * each call, then delegates to the static provide method, which can also be called directly. A
 * null result from the module is turned into a NullPointerException with a fixed message.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.ActiveRenameAccountRetrofitGateway;
import com.ig.legacy.myaccounts.action.RenameAccountGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideRenameAccountGatewayFactory implements Factory<RenameAccountGateway> {
  private final MyAccountsModule module;

  private final Provider<ActiveRenameAccountRetrofitGateway> gatewayProvider;

  public MyAccountsModule_ProvideRenameAccountGatewayFactory(MyAccountsModule module,
      Provider<ActiveRenameAccountRetrofitGateway> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RenameAccountGateway get() {
    // The concrete gateway is built through its Provider only when the general gateway type is
    // requested.
    return provideRenameAccountGateway(module, gatewayProvider.get());
  }

  public static RenameAccountGateway provideRenameAccountGateway(MyAccountsModule module,
      ActiveRenameAccountRetrofitGateway gateway) {
    // The module decides what is returned for the general type; this check only guarantees it is
    // non-null.
    return Preconditions.checkNotNull(module.provideRenameAccountGateway(gateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideRenameAccountGatewayFactory create(MyAccountsModule module,
      Provider<ActiveRenameAccountRetrofitGateway> gatewayProvider) {
    // Only stores its arguments; no gateway is built until get() runs.
    return new MyAccountsModule_ProvideRenameAccountGatewayFactory(module, gatewayProvider);
  }
}
