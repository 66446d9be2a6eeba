/*
 * Dagger Factory that builds ActiveMyAccountsGateway from two Providers. On each call, get pulls a
 * value from both providers and passes them to newInstance, which calls the package-private
 * constructor. create is a static shortcut for building the factory itself from the providers.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveMyAccountsGateway_Factory implements Factory<ActiveMyAccountsGateway> {
  private final Provider<ClientDetailsNetworkGateway.ClientDetailsApi> clientDetailsApiProvider;

  private final Provider<ClientMapper> clientMapperProvider;

  public ActiveMyAccountsGateway_Factory(
      Provider<ClientDetailsNetworkGateway.ClientDetailsApi> clientDetailsApiProvider,
      Provider<ClientMapper> clientMapperProvider) {
    this.clientDetailsApiProvider = clientDetailsApiProvider;
    this.clientMapperProvider = clientMapperProvider;
  }

  @Override
  public ActiveMyAccountsGateway get() {
    // Providers are read when get is called, not when the factory is built, so each gateway
    // receives whatever instances the providers return at that moment.
    return newInstance(clientDetailsApiProvider.get(), clientMapperProvider.get());
  }

  public static ActiveMyAccountsGateway_Factory create(
      Provider<ClientDetailsNetworkGateway.ClientDetailsApi> clientDetailsApiProvider,
      Provider<ClientMapper> clientMapperProvider) {
    return new ActiveMyAccountsGateway_Factory(clientDetailsApiProvider, clientMapperProvider);
  }

  public static ActiveMyAccountsGateway newInstance(
      ClientDetailsNetworkGateway.ClientDetailsApi clientDetailsApi, ClientMapper clientMapper) {
    return new ActiveMyAccountsGateway(clientDetailsApi, clientMapper);
  }
}
