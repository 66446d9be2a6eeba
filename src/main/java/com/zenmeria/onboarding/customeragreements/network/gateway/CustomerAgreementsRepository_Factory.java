/*
 * Builds CustomerAgreementsRepository objects from a response mapper and an API, each taken from
 * its own provider. create only stores the providers and looks nothing up. get looks up both
 * providers on every call and passes them to newInstance, so each call makes a new repository.
 */
package com.zenmeria.onboarding.customeragreements.network.gateway;

import com.zenmeria.onboarding.customeragreements.network.mapper.CustomerAgreementsResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAgreementsRepository_Factory implements Factory<CustomerAgreementsRepository> {
  private final Provider<CustomerAgreementsResponseMapper> mapperProvider;

  private final Provider<CustomerAgreementsApi> apiProvider;

  public CustomerAgreementsRepository_Factory(Provider<CustomerAgreementsResponseMapper> mapperProvider,
      Provider<CustomerAgreementsApi> apiProvider) {
    this.mapperProvider = mapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CustomerAgreementsRepository get() {
    // The mapper is passed first and the API second, matching the repository constructor's
    // parameter order.
    return newInstance(mapperProvider.get(), apiProvider.get());
  }

  public static CustomerAgreementsRepository_Factory create(
      Provider<CustomerAgreementsResponseMapper> mapperProvider, Provider<CustomerAgreementsApi> apiProvider) {
    return new CustomerAgreementsRepository_Factory(mapperProvider, apiProvider);
  }

  public static CustomerAgreementsRepository newInstance(CustomerAgreementsResponseMapper mapper,
      CustomerAgreementsApi api) {
    return new CustomerAgreementsRepository(mapper, api);
  }
}
