/*
 * Dagger factory that builds a ClientDetailsService from a provider of the local store and a
 * provider of the remote source. Each get call takes one value from each provider and passes them
 * to newInstance, whose constructor checks both with Validate.notNull.
 */
package com.ig.legacy.accounts.create.model;

import com.ig.legacy.myaccounts.client.ClientDetailsLocalProvider;
import com.ig.legacy.myaccounts.client.ClientDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDetailsService_Factory implements Factory<ClientDetailsService> {
  /**
   * Holds a provider of the local store, not the store itself.
   */
  private final Provider<ClientDetailsLocalProvider> localProvider;

  private final Provider<ClientDetailsProvider> remoteProvider;

  public ClientDetailsService_Factory(Provider<ClientDetailsLocalProvider> localProvider,
      Provider<ClientDetailsProvider> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ClientDetailsService get() {
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static ClientDetailsService newInstance(ClientDetailsLocalProvider localProvider,
      ClientDetailsProvider remoteProvider) {
    return new ClientDetailsService(localProvider, remoteProvider);
  }
}
