/*
 * Builds a PaymentItemPresenter from a navigator and a payment methods removal processor. get()
 * resolves both providers, navigator first, and passes them to newInstance, which calls the
 * constructor, so every call gives a new presenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import com.zenmeria.android.payments.PaymentItemNavigator;
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentItemPresenter_Factory implements Factory<PaymentItemPresenter> {
  private final Provider<PaymentItemNavigator> navigatorProvider;
  /**
   * The same PaymentMethodsRemovalProcessor type also goes into PaymentMethodRemoverPresenter
   * through its factory. Whether both presenters share one processor object depends only on what
   * their providers return.
   */
  private final Provider<PaymentMethodsRemovalProcessor> removalProcessorProvider;
  public PaymentItemPresenter_Factory(Provider<PaymentItemNavigator> navigatorProvider, Provider<PaymentMethodsRemovalProcessor> removalProcessorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.removalProcessorProvider = removalProcessorProvider;
  }
  @Override
  public PaymentItemPresenter get() {
    return newInstance(navigatorProvider.get() ,removalProcessorProvider.get());
  }

  public static PaymentItemPresenter newInstance(PaymentItemNavigator navigator, PaymentMethodsRemovalProcessor removalProcessor) {
    return new PaymentItemPresenter(navigator,removalProcessor);
  }
}
