/*
 * Builds AddCardInteractor objects for Dagger from a provider of PaymentCardsController. create
 * wraps the provider in a factory, and get resolves it and forwards the controller to newInstance,
 * which performs the construction.
 */
package com.zenmeria.android.payments.cards.addcard.interactor;

import com.ig.android.core.payments.card.details.PaymentCardsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardInteractor_Factory implements Factory<AddCardInteractor> {
  private final Provider<PaymentCardsController> controllerProvider;

  public AddCardInteractor_Factory(Provider<PaymentCardsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AddCardInteractor get() {
    // Each call resolves the provider and builds a new interactor, so no instance is kept in this
    // factory.
    return newInstance(controllerProvider.get());
  }

  public static AddCardInteractor_Factory create(
      Provider<PaymentCardsController> controllerProvider) {
    return new AddCardInteractor_Factory(controllerProvider);
  }

  public static AddCardInteractor newInstance(PaymentCardsController controller) {
    return new AddCardInteractor(controller);
  }
}
