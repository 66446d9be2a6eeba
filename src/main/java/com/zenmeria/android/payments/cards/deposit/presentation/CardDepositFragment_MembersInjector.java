/*
 * Fills the presenter and paymentsNavigator fields of a CardDepositFragment that already exists,
 * using values from two providers. injectMembers asks both providers for a value and hands each
 * one to a static setter, which writes the field directly. The setters can also be called on their
 * own with a ready value.
 */
package com.zenmeria.android.payments.cards.deposit.presentation;

import com.zenmeria.android.payments.PaymentsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDepositFragment_MembersInjector implements MembersInjector<CardDepositFragment> {
  private final Provider<CardDepositPresenter> presenterProvider;

  private final Provider<PaymentsNavigator> paymentsNavigatorProvider;

  public CardDepositFragment_MembersInjector(Provider<CardDepositPresenter> presenterProvider, Provider<PaymentsNavigator> paymentsNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentsNavigatorProvider = paymentsNavigatorProvider;
  }

  @Override
  public void injectMembers(CardDepositFragment instance) {
    // The presenter is assigned first, then the navigator. Each call asks the providers again, so
    // injecting twice replaces both fields.
    injectPresenter(instance, presenterProvider.get());
    injectPaymentsNavigator(instance, paymentsNavigatorProvider.get());
  }

  public static void injectPresenter(CardDepositFragment instance,
      CardDepositPresenter presenter) {
    // This is a direct field write, so the fragment's field must be reachable from this package
    // and cannot be private.
    instance.presenter = presenter;
  }

  public static void injectPaymentsNavigator(CardDepositFragment instance,
      PaymentsNavigator paymentsNavigator) {
    instance.paymentsNavigator = paymentsNavigator;
  }
}
