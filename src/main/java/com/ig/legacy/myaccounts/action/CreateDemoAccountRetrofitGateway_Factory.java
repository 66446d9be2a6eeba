/*
 * Dagger Factory for CreateDemoAccountRetrofitGateway. get reads the CreateDemoAccountApi from its
 * Provider and passes it to newInstance, which calls the package-private constructor, where the
 * API is passed through Validate.notNull. create wraps a Provider in a new factory.
 */
package com.ig.legacy.myaccounts.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDemoAccountRetrofitGateway_Factory implements Factory<CreateDemoAccountRetrofitGateway> {
  private final Provider<CreateDemoAccountRetrofitGateway.CreateDemoAccountApi> apiProvider;

  public CreateDemoAccountRetrofitGateway_Factory(Provider<CreateDemoAccountRetrofitGateway.CreateDemoAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateDemoAccountRetrofitGateway get() {
    // A fresh provider lookup per call means this factory keeps no gateway instance.
    return newInstance(apiProvider.get());
  }

  public static CreateDemoAccountRetrofitGateway_Factory create(
      Provider<CreateDemoAccountRetrofitGateway.CreateDemoAccountApi> apiProvider) {
    return new CreateDemoAccountRetrofitGateway_Factory(apiProvider);
  }

  public static CreateDemoAccountRetrofitGateway newInstance(CreateDemoAccountRetrofitGateway.CreateDemoAccountApi api) {
    return new CreateDemoAccountRetrofitGateway(api);
  }
}
