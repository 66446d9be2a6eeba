/*
 * Dagger Factory for ActiveSetDefaultAccountGateway. get reads the SetDefaultAccountApi from its
 * Provider and hands it to newInstance, which calls the package-private constructor. create wraps
 * a Provider in a new factory.
 */
package com.ig.legacy.myaccounts.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveSetDefaultAccountGateway_Factory implements Factory<ActiveSetDefaultAccountGateway> {
  private final Provider<ActiveSetDefaultAccountGateway.SetDefaultAccountApi> apiProvider;

  public ActiveSetDefaultAccountGateway_Factory(Provider<ActiveSetDefaultAccountGateway.SetDefaultAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveSetDefaultAccountGateway get() {
    // The provider is looked up on each call, so this factory never reuses a gateway.
    return newInstance(apiProvider.get());
  }

  public static ActiveSetDefaultAccountGateway_Factory create(
      Provider<ActiveSetDefaultAccountGateway.SetDefaultAccountApi> apiProvider) {
    return new ActiveSetDefaultAccountGateway_Factory(apiProvider);
  }

  public static ActiveSetDefaultAccountGateway newInstance(ActiveSetDefaultAccountGateway.SetDefaultAccountApi api) {
    return new ActiveSetDefaultAccountGateway(api);
  }
}
