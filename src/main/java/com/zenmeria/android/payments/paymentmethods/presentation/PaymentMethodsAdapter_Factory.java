/*
 * Builds a PaymentMethodsAdapter from a PaymentItemPresenter and an
 * AdditionalPaymentItemPresenter. get() resolves both providers, the item presenter first, and
 * passes them to newInstance, which calls the adapter constructor, so each call gives a new
 * adapter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsAdapter_Factory implements Factory<PaymentMethodsAdapter> {
  /**
   * PaymentItemPresenter_Factory and AdditionalPaymentItemPresenter_Factory are both Providers of
   * these types. Used here, they give each adapter its own new pair of presenters.
   */
  private final Provider<PaymentItemPresenter> paymentItemPresenterProvider;
  private final Provider<AdditionalPaymentItemPresenter> additionalPaymentItemPresenterProvider;
  public PaymentMethodsAdapter_Factory(Provider<PaymentItemPresenter> paymentItemPresenterProvider, Provider<AdditionalPaymentItemPresenter> additionalPaymentItemPresenterProvider) {
    this.paymentItemPresenterProvider = paymentItemPresenterProvider;
    this.additionalPaymentItemPresenterProvider = additionalPaymentItemPresenterProvider;
  }
  @Override
  public PaymentMethodsAdapter get() {
    return newInstance(paymentItemPresenterProvider.get() ,additionalPaymentItemPresenterProvider.get());
  }

  public static PaymentMethodsAdapter newInstance(PaymentItemPresenter paymentItemPresenter, AdditionalPaymentItemPresenter additionalPaymentItemPresenter) {
    return new PaymentMethodsAdapter(paymentItemPresenter,additionalPaymentItemPresenter);
  }
}
