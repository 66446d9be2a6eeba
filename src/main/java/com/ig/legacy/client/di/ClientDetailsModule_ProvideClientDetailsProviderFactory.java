/*
 * Provider that answers ClientDetailsProvider requests with the network gateway: get() pulls a
 * gateway from its provider and passes it through the static provideClientDetailsProvider, which
 * calls the module and rejects null.
 */
package com.ig.legacy.client.di;

import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.ClientDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsModule_ProvideClientDetailsProviderFactory implements Factory<ClientDetailsProvider> {
  private final ClientDetailsModule module;

  private final Provider<ClientDetailsNetworkGateway> clientDetailsNetworkGatewayProvider;

  public ClientDetailsModule_ProvideClientDetailsProviderFactory(ClientDetailsModule module,
      Provider<ClientDetailsNetworkGateway> clientDetailsNetworkGatewayProvider) {
    this.module = module;
    this.clientDetailsNetworkGatewayProvider = clientDetailsNetworkGatewayProvider;
  }

  @Override
  public ClientDetailsProvider get() {
    // The module returns the gateway unchanged, so whether calls share one gateway depends on
    // clientDetailsNetworkGatewayProvider.
    return provideClientDetailsProvider(module, clientDetailsNetworkGatewayProvider.get());
  }

  public static ClientDetailsProvider provideClientDetailsProvider(
      ClientDetailsModule instance,
      ClientDetailsNetworkGateway clientDetailsNetworkGateway) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClientDetailsProvider(clientDetailsNetworkGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
