/*
 * Sets the presenter field of a PaymentMethodRemoverFragment. injectMembers takes one presenter
 * from the provider and injectPresenter assigns it straight to the field, so that field must be
 * reachable from this package.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodRemoverFragment_MembersInjector implements MembersInjector<PaymentMethodRemoverFragment> {
  private final Provider<PaymentMethodRemoverPresenter> presenterProvider;
  public PaymentMethodRemoverFragment_MembersInjector(Provider<PaymentMethodRemoverPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  @Override
  public void injectMembers(PaymentMethodRemoverFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can set a chosen presenter on a fragment without any provider.
   */
  public static void injectPresenter(PaymentMethodRemoverFragment instance, PaymentMethodRemoverPresenter presenter) {
    instance.presenter = presenter;
  }
}
