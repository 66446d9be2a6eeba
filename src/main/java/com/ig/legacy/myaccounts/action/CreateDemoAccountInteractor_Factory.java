/*
 * Dagger Factory for CreateDemoAccountInteractor. get reads a CreateDemoAccountGateway from its
 * Provider and passes it through newInstance to the package-private constructor. create wraps a
 * Provider in a new factory.
 */
package com.ig.legacy.myaccounts.action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDemoAccountInteractor_Factory implements Factory<CreateDemoAccountInteractor> {
  private final Provider<CreateDemoAccountGateway> gatewayProvider;

  public CreateDemoAccountInteractor_Factory(Provider<CreateDemoAccountGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CreateDemoAccountInteractor get() {
    // The provider is consulted on each get, so every call yields a new interactor instance.
    return newInstance(gatewayProvider.get());
  }

  public static CreateDemoAccountInteractor_Factory create(
      Provider<CreateDemoAccountGateway> gatewayProvider) {
    return new CreateDemoAccountInteractor_Factory(gatewayProvider);
  }

  public static CreateDemoAccountInteractor newInstance(CreateDemoAccountGateway gateway) {
    return new CreateDemoAccountInteractor(gateway);
  }
}
