/*
 * Dagger Factory for ActiveRenameAccountRetrofitGateway. get reads the RenameAccountApi from its
 * Provider and passes it through newInstance to the package-private constructor. create just wraps
 * a Provider in a new factory.
 */
package com.ig.legacy.myaccounts.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveRenameAccountRetrofitGateway_Factory implements Factory<ActiveRenameAccountRetrofitGateway> {
  private final Provider<ActiveRenameAccountRetrofitGateway.RenameAccountApi> apiProvider;

  public ActiveRenameAccountRetrofitGateway_Factory(Provider<ActiveRenameAccountRetrofitGateway.RenameAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveRenameAccountRetrofitGateway get() {
    // The provider is consulted on every get, so this factory keeps no gateway instance.
    return newInstance(apiProvider.get());
  }

  public static ActiveRenameAccountRetrofitGateway_Factory create(
      Provider<ActiveRenameAccountRetrofitGateway.RenameAccountApi> apiProvider) {
    return new ActiveRenameAccountRetrofitGateway_Factory(apiProvider);
  }

  public static ActiveRenameAccountRetrofitGateway newInstance(ActiveRenameAccountRetrofitGateway.RenameAccountApi api) {
    return new ActiveRenameAccountRetrofitGateway(api);
  }
}
