/*
 * Builds PaymentsEligibilityStatusProvider objects for Dagger from a Provider of
 * PaymentsAccountInfoProvider. The account info Provider is stored at construction and only called
 * inside get(), which passes its value to newInstance. Each get() constructs a new eligibility
 * provider.
 */
package com.zenmeria.android.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsEligibilityStatusProvider_Factory
    implements Factory<PaymentsEligibilityStatusProvider> {
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  public PaymentsEligibilityStatusProvider_Factory(
      Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  public static PaymentsEligibilityStatusProvider newInstance(
      PaymentsAccountInfoProvider accountInfoProvider) {
    return new PaymentsEligibilityStatusProvider(accountInfoProvider);
  }

  @Override
  public PaymentsEligibilityStatusProvider get() {
    return newInstance(accountInfoProvider.get());
  }
}
