/*
 * Builds a PaymentsTabsPresenter from account info, a PayPal deposit deep-link controller and a
 * locale provider. get() resolves the three providers in that order and passes them to
 * newInstance, which calls the presenter constructor, so each call gives a new presenter object.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import com.ig.android.core.base.locale.LocaleProvider;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.paypal.deposit.PayPalDepositDeepLinkController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsTabsPresenter_Factory implements Factory<PaymentsTabsPresenter> {
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  private final Provider<PayPalDepositDeepLinkController> deepLinkControllerProvider;
  private final Provider<LocaleProvider> localeProvider;
  public PaymentsTabsPresenter_Factory(Provider<PaymentsAccountInfoProvider> accountInfoProvider, Provider<PayPalDepositDeepLinkController> deepLinkControllerProvider, Provider<LocaleProvider> localeProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.deepLinkControllerProvider = deepLinkControllerProvider;
    this.localeProvider = localeProvider;
  }
  @Override
  public PaymentsTabsPresenter get() {
    // Account info is requested first and the locale provider last. A throw from an earlier
    // provider means the later ones are never asked.
    return newInstance(accountInfoProvider.get() ,deepLinkControllerProvider.get() ,localeProvider.get());
  }

  /**
   * Lets a caller build the presenter from ready values; the argument order must match the
   * presenter constructor.
   */
  public static PaymentsTabsPresenter newInstance(PaymentsAccountInfoProvider accountInfoProvider, PayPalDepositDeepLinkController deepLinkController, LocaleProvider localeProvider) {
    return new PaymentsTabsPresenter(accountInfoProvider,deepLinkController,localeProvider);
  }
}
