/*
 * Builds GetCustomerAgreementsInteractor objects from an OnboardingAccountInfoProvider and a
 * CustomerAgreementsRepository. create stores the two providers without looking either one up. get
 * looks up both on each call and forwards them to newInstance, which calls the constructor
 * directly.
 */
package com.zenmeria.onboarding.customeragreements.network.interactor;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomerAgreementsInteractor_Factory implements Factory<GetCustomerAgreementsInteractor> {
  private final Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<CustomerAgreementsRepository> repositoryProvider;

  public GetCustomerAgreementsInteractor_Factory(Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider,
      Provider<CustomerAgreementsRepository> repositoryProvider) {
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCustomerAgreementsInteractor get() {
    // The account info provider is looked up before the repository, matching the constructor's
    // parameter order. Whether the repository is shared or new depends on its own binding, not on
    // this class.
    return newInstance(accountInfoProviderProvider.get(), repositoryProvider.get());
  }

  public static GetCustomerAgreementsInteractor_Factory create(
      Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider,
      Provider<CustomerAgreementsRepository> repositoryProvider) {
    return new GetCustomerAgreementsInteractor_Factory(accountInfoProviderProvider, repositoryProvider);
  }

  /**
   * Takes ready objects rather than providers, so a caller that already holds both dependencies
   * can build the interactor without any Provider.
   */
  public static GetCustomerAgreementsInteractor newInstance(OnboardingAccountInfoProvider accountInfoProvider,
      CustomerAgreementsRepository repository) {
    return new GetCustomerAgreementsInteractor(accountInfoProvider, repository);
  }
}
