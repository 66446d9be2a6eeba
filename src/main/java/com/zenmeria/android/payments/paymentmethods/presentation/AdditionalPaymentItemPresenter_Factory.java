/*
 * Builds an AdditionalPaymentItemPresenter around a single navigator. get() resolves
 * navigatorProvider and passes the navigator to newInstance, which calls the constructor, so each
 * get() gives a new presenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import com.zenmeria.android.payments.AdditionalPaymentItemNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalPaymentItemPresenter_Factory implements Factory<AdditionalPaymentItemPresenter> {
  private final Provider<AdditionalPaymentItemNavigator> navigatorProvider;
  public AdditionalPaymentItemPresenter_Factory(Provider<AdditionalPaymentItemNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }
  @Override
  public AdditionalPaymentItemPresenter get() {
    return newInstance(navigatorProvider.get());
  }

  /**
   * Takes the navigator directly, so a presenter can be built without a provider.
   */
  public static AdditionalPaymentItemPresenter newInstance(AdditionalPaymentItemNavigator navigator) {
    return new AdditionalPaymentItemPresenter(navigator);
  }
}
