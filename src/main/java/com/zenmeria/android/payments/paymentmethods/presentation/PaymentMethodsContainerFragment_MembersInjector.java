/*
 * Sets the presenter field of a PaymentMethodsContainerFragment. injectMembers takes one presenter
 * from the provider per call and injectPresenter assigns it directly to the field.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsContainerFragment_MembersInjector implements MembersInjector<PaymentMethodsContainerFragment> {
  private final Provider<PaymentMethodsContainerPresenter> presenterProvider;
  public PaymentMethodsContainerFragment_MembersInjector(
      Provider<PaymentMethodsContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  @Override
  public void injectMembers(PaymentMethodsContainerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a chosen presenter can be put into the fragment without a provider; any earlier
   * value is overwritten.
   */
  public static void injectPresenter(PaymentMethodsContainerFragment instance, PaymentMethodsContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
