/*
 * Supplies the CustomerAgreementsApi to the dependency graph by asking the module's
 * provideCustomerAgreementsApi method to build it from a ServiceFactory. The get method takes the
 * ServiceFactory from its provider on each call, then hands off to the static helper, which
 * rejects a null result.
 */
package com.zenmeria.onboarding.customeragreements.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerAgreementsModule_ProvideCustomerAgreementsApiFactory implements Factory<CustomerAgreementsApi> {
  private final CustomerAgreementsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public CustomerAgreementsModule_ProvideCustomerAgreementsApiFactory(
      CustomerAgreementsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CustomerAgreementsApi get() {
    // Each call fetches the ServiceFactory from the provider again, and this class keeps no result
    // between calls.
    return provideCustomerAgreementsApi(module, serviceFactoryProvider.get());
  }

  public static CustomerAgreementsModule_ProvideCustomerAgreementsApiFactory create(
      CustomerAgreementsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new CustomerAgreementsModule_ProvideCustomerAgreementsApiFactory(module, serviceFactoryProvider);
  }

  public static CustomerAgreementsApi provideCustomerAgreementsApi(CustomerAgreementsModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module method throws a NullPointerException with this message, so null never
    // enters the graph.
    return Preconditions.checkNotNull(instance.provideCustomerAgreementsApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
