/*
 * Exposes a CreateDemoAccountRetrofitGateway as a CreateDemoAccountGateway. get() resolves the
 * concrete gateway from its provider and hands it, through the static helper, to the module's
 * provideCreateDemoAccountGateway. The helper throws a NullPointerException if the module returns
 * null. The CreateDemoAccountApi factory in this package supplies a type nested in that same
 * gateway class.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.CreateDemoAccountGateway;
import com.ig.legacy.myaccounts.action.CreateDemoAccountRetrofitGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideCreateDemoAccountGatewayFactory
    implements Factory<CreateDemoAccountGateway> {
  private final MyAccountsModule module;

  private final Provider<CreateDemoAccountRetrofitGateway> createDemoAccountGatewayProvider;

  public MyAccountsModule_ProvideCreateDemoAccountGatewayFactory(
      MyAccountsModule module,
      Provider<CreateDemoAccountRetrofitGateway> createDemoAccountGatewayProvider) {
    this.module = module;
    this.createDemoAccountGatewayProvider = createDemoAccountGatewayProvider;
  }

  @Override
  public CreateDemoAccountGateway get() {
    // No caching: each call resolves the gateway again and calls the module again.
    return provideCreateDemoAccountGateway(module, createDemoAccountGatewayProvider.get());
  }

  public static MyAccountsModule_ProvideCreateDemoAccountGatewayFactory create(
      MyAccountsModule module,
      Provider<CreateDemoAccountRetrofitGateway> createDemoAccountGatewayProvider) {
    return new MyAccountsModule_ProvideCreateDemoAccountGatewayFactory(
        module, createDemoAccountGatewayProvider);
  }

  /**
   * Only the return value is checked; a null gateway argument is passed to the module unchanged.
   */
  public static CreateDemoAccountGateway provideCreateDemoAccountGateway(
      MyAccountsModule instance, CreateDemoAccountRetrofitGateway createDemoAccountGateway) {
    return Preconditions.checkNotNull(
        instance.provideCreateDemoAccountGateway(createDemoAccountGateway),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
