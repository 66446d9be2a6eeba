/*
 * Dagger Factory for IdleEnvironmentLightstreamerAuthDataProvider, holding providers for the idle
 * accounts gateway, the tokens store interactor and the Lightstreamer hosts. get() draws one value
 * from each provider and passes them to newInstance, which calls the constructor in that order.
 * create() wraps a set of providers in a new factory.
 */
package com.ig.legacy.network.stream;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.myaccounts.action.IdleMyAccountsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdleEnvironmentLightstreamerAuthDataProvider_Factory implements Factory<IdleEnvironmentLightstreamerAuthDataProvider> {
  private final Provider<IdleMyAccountsGateway> gatewayProvider;

  private final Provider<TokensStoreInteractor> interactorProvider;

  private final Provider<LegacyLightstreamerHosts> hostsProvider;

  public IdleEnvironmentLightstreamerAuthDataProvider_Factory(
      Provider<IdleMyAccountsGateway> gatewayProvider,
      Provider<TokensStoreInteractor> interactorProvider,
      Provider<LegacyLightstreamerHosts> hostsProvider) {
    this.gatewayProvider = gatewayProvider;
    this.interactorProvider = interactorProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public IdleEnvironmentLightstreamerAuthDataProvider get() {
    // The three providers are read in constructor order, and a new instance is constructed on each
    // call.
    return newInstance(gatewayProvider.get(), interactorProvider.get(), hostsProvider.get());
  }

  public static IdleEnvironmentLightstreamerAuthDataProvider newInstance(
      IdleMyAccountsGateway gateway, TokensStoreInteractor interactor,
      LegacyLightstreamerHosts hosts) {
    return new IdleEnvironmentLightstreamerAuthDataProvider(gateway, interactor, hosts);
  }

  /**
   * Static entry point that only bundles the three providers, and nothing is resolved until get()
   * is called.
   */
  public static IdleEnvironmentLightstreamerAuthDataProvider_Factory create(
      Provider<IdleMyAccountsGateway> gatewayProvider,
      Provider<TokensStoreInteractor> interactorProvider,
      Provider<LegacyLightstreamerHosts> hostsProvider) {
    return new IdleEnvironmentLightstreamerAuthDataProvider_Factory(gatewayProvider, interactorProvider, hostsProvider);
  }
}
