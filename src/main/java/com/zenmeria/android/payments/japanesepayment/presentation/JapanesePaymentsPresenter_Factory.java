/*
 * Builds a JapanesePaymentsPresenter from a network connection observer, account info and a URL
 * provider. get() asks each provider for its value and passes the values to newInstance, which
 * calls the presenter constructor, so every get() returns a new presenter object.
 */
package com.zenmeria.android.payments.japanesepayment.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.japanesepayment.PaymentsUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapanesePaymentsPresenter_Factory implements Factory<JapanesePaymentsPresenter> {
  private final Provider<NetworkConnectionObserver> observerProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  private final Provider<PaymentsUrlProvider> urlProvider;
  public JapanesePaymentsPresenter_Factory(
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<PaymentsAccountInfoProvider> accountInfoProvider, Provider<PaymentsUrlProvider> urlProvider) {
    this.observerProvider = observerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.urlProvider = urlProvider;
  }
  @Override
  public JapanesePaymentsPresenter get() {
    // Java evaluates arguments left to right, so the observer is requested first and the URL
    // provider last. If one provider throws, the later ones are not called and no presenter is
    // built.
    return newInstance(observerProvider.get() ,accountInfoProvider.get(),urlProvider.get());
  }

  public static JapanesePaymentsPresenter newInstance(NetworkConnectionObserver observer, PaymentsAccountInfoProvider accountInfoProvider, PaymentsUrlProvider urlProvider) {
    return new JapanesePaymentsPresenter(observer,accountInfoProvider,urlProvider);
  }
}
