/*
 * Supplies CardDepositInteractor instances to Dagger, each built around a CardDepositController
 * taken from the held provider. The create method wraps a provider in a new factory, and
 * newInstance builds an interactor directly from a controller the caller already has.
 */
package com.zenmeria.android.payments.cards.deposit.interactor;

import com.ig.android.core.payments.card.deposit.CardDepositController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDepositInteractor_Factory implements Factory<CardDepositInteractor> {
  private final Provider<CardDepositController> controllerProvider;

  public CardDepositInteractor_Factory(Provider<CardDepositController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CardDepositInteractor get() {
    // The controller is fetched on every get and newInstance always constructs a new interactor,
    // so nothing is cached here.
    return newInstance(controllerProvider.get());
  }

  public static CardDepositInteractor_Factory create(
      Provider<CardDepositController> controllerProvider) {
    return new CardDepositInteractor_Factory(controllerProvider);
  }

  public static CardDepositInteractor newInstance(CardDepositController controller) {
    return new CardDepositInteractor(controller);
  }
}
