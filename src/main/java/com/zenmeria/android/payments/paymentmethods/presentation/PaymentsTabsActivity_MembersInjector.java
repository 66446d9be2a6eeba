/*
 * Sets the presenter field of a PaymentsTabsActivity. injectMembers takes one presenter from the
 * provider and assigns it through injectPresenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsTabsActivity_MembersInjector implements MembersInjector<PaymentsTabsActivity> {
  private final Provider<PaymentsTabsPresenter> presenterProvider;
  public PaymentsTabsActivity_MembersInjector(Provider<PaymentsTabsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  @Override
  public void injectMembers(PaymentsTabsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a chosen presenter can be assigned without a provider.
   */
  public static void injectPresenter(PaymentsTabsActivity instance, PaymentsTabsPresenter presenter) {
    instance.presenter = presenter;
  }
}
