/*
 * Supplies IdleRenameAccountRetrofitGateway instances to Dagger from two providers: one for the
 * tokens store interactor and one for the service factory provider. The providers are stored at
 * construction. get reads both of them at call time and passes the values to newInstance.
 * newInstance can call the gateway's package-private constructor because both classes are in the
 * same package. create is a static alternative to the constructor.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.network.ServiceFactoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdleRenameAccountRetrofitGateway_Factory implements Factory<IdleRenameAccountRetrofitGateway> {
  private final Provider<TokensStoreInteractor> tokensStoreInteractorProvider;

  private final Provider<ServiceFactoryProvider> serviceFactoryProviderProvider;

  public IdleRenameAccountRetrofitGateway_Factory(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider) {
    this.tokensStoreInteractorProvider = tokensStoreInteractorProvider;
    this.serviceFactoryProviderProvider = serviceFactoryProviderProvider;
  }

  @Override
  public IdleRenameAccountRetrofitGateway get() {
    // Every call builds a new gateway, since nothing is cached in this factory.
    return newInstance(tokensStoreInteractorProvider.get(), serviceFactoryProviderProvider.get());
  }

  public static IdleRenameAccountRetrofitGateway_Factory create(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider) {
    return new IdleRenameAccountRetrofitGateway_Factory(tokensStoreInteractorProvider, serviceFactoryProviderProvider);
  }

  /**
   * For callers that already hold both dependencies and need no providers.
   */
  public static IdleRenameAccountRetrofitGateway newInstance(
      TokensStoreInteractor tokensStoreInteractor, ServiceFactoryProvider serviceFactoryProvider) {
    return new IdleRenameAccountRetrofitGateway(tokensStoreInteractor, serviceFactoryProvider);
  }
}
