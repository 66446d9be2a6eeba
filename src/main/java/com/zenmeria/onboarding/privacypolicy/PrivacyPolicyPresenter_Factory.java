/*
 * Builds PrivacyPolicyPresenter objects for Dagger from an OnboardingAccountInfoProvider and a
 * PrivacyPolicyInteractor. Both providers are kept from construction and queried on each get,
 * which returns a newly constructed presenter every time. There is no static create, so the
 * factory comes from its constructor.
 */
package com.zenmeria.onboarding.privacypolicy;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  private final Provider<PrivacyPolicyInteractor> interactorProvider;

  public PrivacyPolicyPresenter_Factory(Provider<OnboardingAccountInfoProvider> accountInfoProvider,
      Provider<PrivacyPolicyInteractor> interactorProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PrivacyPolicyPresenter get() {
    return newInstance(accountInfoProvider.get(), interactorProvider.get());
  }

  public static PrivacyPolicyPresenter newInstance(OnboardingAccountInfoProvider accountInfoProvider,
      PrivacyPolicyInteractor interactor) {
    return new PrivacyPolicyPresenter(accountInfoProvider, interactor);
  }
}
