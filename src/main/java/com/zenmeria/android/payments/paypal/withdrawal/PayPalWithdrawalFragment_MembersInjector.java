/*
 * Sets the presenter field on a withdrawal fragment, either by pulling it from a Provider during
 * member injection or directly through a static helper.
 */
package com.zenmeria.android.payments.paypal.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPalWithdrawalFragment_MembersInjector implements MembersInjector<PayPalWithdrawalFragment> {
  private final Provider<PayPalWithdrawalPresenter> presenterProvider;

  public PayPalWithdrawalFragment_MembersInjector(Provider<PayPalWithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayPalWithdrawalFragment instance) {
    // The provider is asked once for each injection, so the field receives whatever instance that
    // provider's binding hands out at that moment.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(PayPalWithdrawalFragment instance, PayPalWithdrawalPresenter presenter) {
    // This bypasses the provider entirely.
    instance.presenter = presenter;
  }
}
