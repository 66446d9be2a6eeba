/*
 * Dagger factory for ClientDetailsNetworkGateway: get takes the executor and the API from their
 * providers and delegates to newInstance, which calls the gateway constructor.
 */
package com.ig.legacy.myaccounts.client;

import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDetailsNetworkGateway_Factory implements Factory<ClientDetailsNetworkGateway> {
  private final Provider<GatewayCallExecutor<Client, ClientData>> executorProvider;

  private final Provider<ClientDetailsNetworkGateway.ClientDetailsApi> apiProvider;

  /**
   * Providers are stored without checks, so a null one only fails when get tries to use it.
   */
  public ClientDetailsNetworkGateway_Factory(Provider<GatewayCallExecutor<Client, ClientData>> executorProvider,
      Provider<ClientDetailsNetworkGateway.ClientDetailsApi> apiProvider) {
    this.executorProvider = executorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ClientDetailsNetworkGateway get() {
    // Every call builds a new gateway; whether the executor and API are shared depends on what the
    // providers return.
    return newInstance(executorProvider.get(), apiProvider.get());
  }

  public static ClientDetailsNetworkGateway newInstance(
      GatewayCallExecutor<Client, ClientData> executor,
      ClientDetailsNetworkGateway.ClientDetailsApi api) {
    return new ClientDetailsNetworkGateway(executor, api);
  }
}
