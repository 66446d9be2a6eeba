/*
 * Supplies a SetDefaultAccountGateway by passing an ActiveSetDefaultAccountGateway to
 * MyAccountsModule's provide method. get() resolves the concrete gateway through its Provider on
 * each call and delegates to the static provide method, which can also be called directly. A null
 * result from the module raises a NullPointerException carrying a fixed message.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.ActiveSetDefaultAccountGateway;
import com.ig.legacy.myaccounts.action.SetDefaultAccountGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideSetDefaultAccountGatewayFactory implements Factory<SetDefaultAccountGateway> {
  private final MyAccountsModule module;

  private final Provider<ActiveSetDefaultAccountGateway> gatewayProvider;

  public MyAccountsModule_ProvideSetDefaultAccountGatewayFactory(MyAccountsModule module,
      Provider<ActiveSetDefaultAccountGateway> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SetDefaultAccountGateway get() {
    // The concrete gateway is only built when the general gateway type is requested, and its reuse
    // follows its Provider's binding.
    return provideSetDefaultAccountGateway(module, gatewayProvider.get());
  }

  public static SetDefaultAccountGateway provideSetDefaultAccountGateway(MyAccountsModule module,
      ActiveSetDefaultAccountGateway gateway) {
    // The module chooses what is returned for the general type; this check only rejects null.
    return Preconditions.checkNotNull(module.provideSetDefaultAccountGateway(gateway), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideSetDefaultAccountGatewayFactory create(
      MyAccountsModule module, Provider<ActiveSetDefaultAccountGateway> gatewayProvider) {
    // Only stores its arguments; the gateway is resolved later in get().
    return new MyAccountsModule_ProvideSetDefaultAccountGatewayFactory(module, gatewayProvider);
  }
}
