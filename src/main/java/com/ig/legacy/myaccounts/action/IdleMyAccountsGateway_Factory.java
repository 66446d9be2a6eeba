/*
 * Builds IdleMyAccountsGateway instances for Dagger from three providers: a tokens store
 * interactor, a service factory provider and a client mapper. The constructor and create only
 * store the providers. Each get call asks every provider for a value at that moment and passes the
 * three values to newInstance, which calls the gateway's constructor. Whether two gateways share
 * dependencies depends on what the providers return, not on this class.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.clientsecurity.tokens.action.TokensStoreInteractor;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;
import com.ig.legacy.network.ServiceFactoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdleMyAccountsGateway_Factory implements Factory<IdleMyAccountsGateway> {
  private final Provider<TokensStoreInteractor> tokensStoreInteractorProvider;

  private final Provider<ServiceFactoryProvider> serviceFactoryProviderProvider;

  private final Provider<ClientMapper> clientMapperProvider;

  public IdleMyAccountsGateway_Factory(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider,
      Provider<ClientMapper> clientMapperProvider) {
    this.tokensStoreInteractorProvider = tokensStoreInteractorProvider;
    this.serviceFactoryProviderProvider = serviceFactoryProviderProvider;
    this.clientMapperProvider = clientMapperProvider;
  }

  @Override
  public IdleMyAccountsGateway get() {
    // Providers are read in constructor-argument order. Every call builds a new gateway, because
    // newInstance always uses new and nothing is cached here.
    return newInstance(tokensStoreInteractorProvider.get(), serviceFactoryProviderProvider.get(), clientMapperProvider.get());
  }

  public static IdleMyAccountsGateway_Factory create(
      Provider<TokensStoreInteractor> tokensStoreInteractorProvider,
      Provider<ServiceFactoryProvider> serviceFactoryProviderProvider,
      Provider<ClientMapper> clientMapperProvider) {
    return new IdleMyAccountsGateway_Factory(tokensStoreInteractorProvider, serviceFactoryProviderProvider, clientMapperProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the gateway without going through
   * providers.
   */
  public static IdleMyAccountsGateway newInstance(TokensStoreInteractor tokensStoreInteractor,
      ServiceFactoryProvider serviceFactoryProvider, ClientMapper clientMapper) {
    return new IdleMyAccountsGateway(tokensStoreInteractor, serviceFactoryProvider, clientMapper);
  }
}
