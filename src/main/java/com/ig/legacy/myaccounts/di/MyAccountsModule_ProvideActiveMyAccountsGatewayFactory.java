/*
 * Exposes an ActiveMyAccountsGateway under the MyAccountsGateway interface. get() resolves the
 * concrete gateway from its provider, then the static helper passes it to the module's
 * provideActiveMyAccountsGateway. The result has the type that the active-environment list
 * interactor factory in this package takes as its gateway.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.ActiveMyAccountsGateway;
import com.ig.legacy.myaccounts.action.MyAccountsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideActiveMyAccountsGatewayFactory
    implements Factory<MyAccountsGateway> {
  private final MyAccountsModule module;

  private final Provider<ActiveMyAccountsGateway> activeGatewayProvider;

  public MyAccountsModule_ProvideActiveMyAccountsGatewayFactory(
      MyAccountsModule module, Provider<ActiveMyAccountsGateway> activeGatewayProvider) {
    this.module = module;
    this.activeGatewayProvider = activeGatewayProvider;
  }

  @Override
  public MyAccountsGateway get() {
    // The gateway is resolved afresh on each call; this factory holds no cached gateway.
    return provideActiveMyAccountsGateway(module, activeGatewayProvider.get());
  }

  /**
   * Stores only the module and the provider.
   */
  public static MyAccountsModule_ProvideActiveMyAccountsGatewayFactory create(
      MyAccountsModule module, Provider<ActiveMyAccountsGateway> activeGatewayProvider) {
    return new MyAccountsModule_ProvideActiveMyAccountsGatewayFactory(module, activeGatewayProvider);
  }

  /**
   * Null returned by provideActiveMyAccountsGateway raises a NullPointerException carrying the
   * non-nullable provides message.
   */
  public static MyAccountsGateway provideActiveMyAccountsGateway(
      MyAccountsModule instance, ActiveMyAccountsGateway activeGateway) {
    return Preconditions.checkNotNull(
        instance.provideActiveMyAccountsGateway(activeGateway),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
