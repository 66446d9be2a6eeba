/*
 * Supplies IdleSetDefaultAccountGateway instances to Dagger from a tokens store interactor
 * provider and a service factory provider. The constructor and create only keep the providers.
 * Each get call reads both providers at that moment and hands the values to newInstance, which
 * calls the gateway's package-private constructor from within the same package.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.network.ServiceFactoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdleSetDefaultAccountGateway_Factory implements Factory<IdleSetDefaultAccountGateway> {
  private final Provider<TokensStoreInteractor> tokensStoreInteractorProvider;

  private final Provider<ServiceFactoryProvider> serviceFactoryProviderProvider;

  public IdleSetDefaultAccountGateway_Factory(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider) {
    this.tokensStoreInteractorProvider = tokensStoreInteractorProvider;
    this.serviceFactoryProviderProvider = serviceFactoryProviderProvider;
  }

  @Override
  public IdleSetDefaultAccountGateway get() {
    // Every call builds a new gateway; this factory caches nothing.
    return newInstance(tokensStoreInteractorProvider.get(), serviceFactoryProviderProvider.get());
  }

  public static IdleSetDefaultAccountGateway_Factory create(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider) {
    return new IdleSetDefaultAccountGateway_Factory(tokensStoreInteractorProvider, serviceFactoryProviderProvider);
  }

  /**
   * For callers that already hold both dependencies.
   */
  public static IdleSetDefaultAccountGateway newInstance(
      TokensStoreInteractor tokensStoreInteractor, ServiceFactoryProvider serviceFactoryProvider) {
    return new IdleSetDefaultAccountGateway(tokensStoreInteractor, serviceFactoryProvider);
  }
}
