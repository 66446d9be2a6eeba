/*
 * Supplies CardWithdrawalInteractor instances, each wrapping a CardWithdrawalController taken from
 * the held provider.
 */
package com.zenmeria.android.payments.cards.withdrawal.interactor;

import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardWithdrawalInteractor_Factory implements Factory<CardWithdrawalInteractor> {
  private final Provider<CardWithdrawalController> controllerProvider;

  public CardWithdrawalInteractor_Factory(Provider<CardWithdrawalController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CardWithdrawalInteractor get() {
    // The controller is fetched on each call and a new interactor is built each time; this factory
    // keeps no instance.
    return newInstance(controllerProvider.get());
  }

  /**
   * Static entry point that wraps a controller provider in a new factory; it does the same as
   * calling the constructor.
   */
  public static CardWithdrawalInteractor_Factory create(
      Provider<CardWithdrawalController> controllerProvider) {
    return new CardWithdrawalInteractor_Factory(controllerProvider);
  }

  public static CardWithdrawalInteractor newInstance(CardWithdrawalController controller) {
    return new CardWithdrawalInteractor(controller);
  }
}
