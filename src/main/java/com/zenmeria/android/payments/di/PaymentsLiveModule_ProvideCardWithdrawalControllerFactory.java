/*
 * Bridges PaymentsLiveModule's provideCardWithdrawalController method to Dagger's Factory
 * interface. It passes the module a PaymentsFacade from the held provider and returns a
 * CardWithdrawalController.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.card.withdrawal.CardWithdrawalController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvideCardWithdrawalControllerFactory implements Factory<CardWithdrawalController> {
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  public PaymentsLiveModule_ProvideCardWithdrawalControllerFactory(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public CardWithdrawalController get() {
    // The facade is fetched and the module method is called anew on every get; this factory stores
    // nothing between calls.
    return provideCardWithdrawalController(module, facadeProvider.get());
  }

  public static PaymentsLiveModule_ProvideCardWithdrawalControllerFactory create(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider) {
    // Static equivalent of the constructor.
    return new PaymentsLiveModule_ProvideCardWithdrawalControllerFactory(module, facadeProvider);
  }

  public static CardWithdrawalController provideCardWithdrawalController(PaymentsLiveModule instance,
      PaymentsFacade facade) {
    // A null from the module makes checkNotNull throw a NullPointerException, so dependents never
    // get null.
    return Preconditions.checkNotNull(instance.provideCardWithdrawalController(facade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
