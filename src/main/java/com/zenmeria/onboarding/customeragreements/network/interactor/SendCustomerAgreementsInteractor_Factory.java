/*
 * Builds SendCustomerAgreementsInteractor objects, whose only dependency is a
 * CustomerAgreementsRepository. get looks up the repository provider on each call and passes the
 * result to newInstance. create only wraps the provider, so that lookup waits until get runs.
 */
package com.zenmeria.onboarding.customeragreements.network.interactor;

import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCustomerAgreementsInteractor_Factory implements Factory<SendCustomerAgreementsInteractor> {
  private final Provider<CustomerAgreementsRepository> repositoryProvider;

  public SendCustomerAgreementsInteractor_Factory(Provider<CustomerAgreementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendCustomerAgreementsInteractor get() {
    // No instance is kept here, so two get calls give two interactors.
    return newInstance(repositoryProvider.get());
  }

  public static SendCustomerAgreementsInteractor_Factory create(
      Provider<CustomerAgreementsRepository> repositoryProvider) {
    return new SendCustomerAgreementsInteractor_Factory(repositoryProvider);
  }

  public static SendCustomerAgreementsInteractor newInstance(CustomerAgreementsRepository repository) {
    return new SendCustomerAgreementsInteractor(repository);
  }
}
