/*
 * Sets the presenter field of an existing CardWithdrawalFragment from a CardWithdrawalPresenter
 * provider.
 */
package com.zenmeria.android.payments.cards.withdrawal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardWithdrawalFragment_MembersInjector implements MembersInjector<CardWithdrawalFragment> {
  private final Provider<CardWithdrawalPresenter> presenterProvider;

  public CardWithdrawalFragment_MembersInjector(Provider<CardWithdrawalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CardWithdrawalFragment instance) {
    // The provider is asked on each injection, so a second call replaces the fragment's presenter
    // with the provider's current result. injectPresenter lets a caller pass a value without going
    // through a provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardWithdrawalFragment instance,
      CardWithdrawalPresenter presenter) {
    instance.presenter = presenter;
  }
}
