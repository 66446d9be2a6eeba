/*
 * Sets the adapter and presenter fields of a PaymentMethodsFragment. injectMembers takes one value
 * from each provider and writes it through the matching static method; either method can also be
 * called alone with a chosen value.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<PaymentMethodsPresenter> presenterProvider;
  private final Provider<PaymentMethodsAdapter> adapterProvider;
  public PaymentMethodsFragment_MembersInjector(
      Provider<PaymentMethodsPresenter> presenterProvider,
      Provider<PaymentMethodsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }
  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    // The adapter is set before the presenter, so if adapterProvider throws, the presenter field
    // stays unset. Each call asks both providers again.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(PaymentMethodsFragment instance, PaymentMethodsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(PaymentMethodsFragment instance, PaymentMethodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
