/*
 * Builds CustomerAgreementsResponseMapper objects around a CustomerAgreementsOptionMapper taken
 * from a provider. create stores the provider without looking it up. get looks up the option
 * mapper on each call and passes it to newInstance.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAgreementsResponseMapper_Factory implements Factory<CustomerAgreementsResponseMapper> {
  private final Provider<CustomerAgreementsOptionMapper> optionMapperProvider;

  public CustomerAgreementsResponseMapper_Factory(Provider<CustomerAgreementsOptionMapper> optionMapperProvider) {
    this.optionMapperProvider = optionMapperProvider;
  }

  @Override
  public CustomerAgreementsResponseMapper get() {
    return newInstance(optionMapperProvider.get());
  }

  public static CustomerAgreementsResponseMapper_Factory create(
      Provider<CustomerAgreementsOptionMapper> optionMapperProvider) {
    return new CustomerAgreementsResponseMapper_Factory(optionMapperProvider);
  }

  /**
   * The option mapper is the response mapper's one constructor argument.
   */
  public static CustomerAgreementsResponseMapper newInstance(CustomerAgreementsOptionMapper optionMapper) {
    return new CustomerAgreementsResponseMapper(optionMapper);
  }
}
