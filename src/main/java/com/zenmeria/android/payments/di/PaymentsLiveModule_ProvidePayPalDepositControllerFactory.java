/*
 * Exposes PaymentsLiveModule's providePayPalDepositController method as a Dagger Factory. It needs
 * two inputs, a PaymentsFacade and a PayPalRiskComponent, each from its own provider. get reads
 * both, passes them to the module with the facade first, then checks that the result is not null.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.paypal.PayPalRiskComponent;
import com.ig.android.core.payments.paypal.deposit.PayPalDepositController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePayPalDepositControllerFactory implements Factory<PayPalDepositController> {
  private final PaymentsLiveModule module;

  private final Provider<PaymentsFacade> facadeProvider;

  /**
   * Source of the PayPalRiskComponent interface type, which is not the PayPal library's
   * RiskComponent class.
   */
  private final Provider<PayPalRiskComponent> riskComponentProvider;

  public PaymentsLiveModule_ProvidePayPalDepositControllerFactory(PaymentsLiveModule module,
      Provider<PaymentsFacade> facadeProvider,
      Provider<PayPalRiskComponent> riskComponentProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
    this.riskComponentProvider = riskComponentProvider;
  }

  @Override
  public PayPalDepositController get() {
    // Both providers are read on every call, the facade before the risk component.
    return providePayPalDepositController(module, facadeProvider.get(), riskComponentProvider.get());
  }

  public static PaymentsLiveModule_ProvidePayPalDepositControllerFactory create(
      PaymentsLiveModule module, Provider<PaymentsFacade> facadeProvider,
      Provider<PayPalRiskComponent> riskComponentProvider) {
    return new PaymentsLiveModule_ProvidePayPalDepositControllerFactory(module, facadeProvider, riskComponentProvider);
  }

  public static PayPalDepositController providePayPalDepositController(
      PaymentsLiveModule instance, PaymentsFacade facade, PayPalRiskComponent riskComponent) {
    // If the module returns null, checkNotNull throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.providePayPalDepositController(facade, riskComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
