/*
 * Bridges PaymentsLiveModule's provideCardDepositController method to Dagger's Factory interface.
 * It passes the module a PaymentsFacade from the held provider and returns a
 * CardDepositController.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.card.deposit.CardDepositController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideCardDepositControllerFactory implements Factory<CardDepositController> {
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsLiveModule_ProvideCardDepositControllerFactory(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public CardDepositController get() {
    // Every get reads the provider and calls the module again, so any reuse of the controller
    // comes from the provider or the module, not from here.
    return provideCardDepositController(module, facadeProvider.get());
  }

  public static PaymentsLiveModule_ProvideCardDepositControllerFactory create(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
    return new PaymentsLiveModule_ProvideCardDepositControllerFactory(module, facadeProvider);
  }

  public static CardDepositController provideCardDepositController(PaymentsLiveModule instance,
      PaymentsFacade facade) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideCardDepositController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
