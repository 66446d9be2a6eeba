/*
 * Supplies a PayPalRiskComponentLifecycle to the Dagger graph by passing a
 * PayPalRiskComponentImpl, taken from an injected Provider, into PaymentsLiveModule's
 * providePayPalRiskComponentLifecycle. Both get() and the static method pass the module's result
 * through a null check, so a consumer is never handed a null lifecycle.
 */
package com.zenmeria.android.payments.di;

import com.zenmeria.android.payments.paypal.PayPalRiskComponentImpl;
import com.zenmeria.android.payments.paypal.PayPalRiskComponentLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePayPalRiskComponentLifecycleFactory implements Factory<PayPalRiskComponentLifecycle> {
  private final PaymentsLiveModule module;

  private final Provider<PayPalRiskComponentImpl> implProvider;

  public PaymentsLiveModule_ProvidePayPalRiskComponentLifecycleFactory(PaymentsLiveModule module,
      Provider<PayPalRiskComponentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PayPalRiskComponentLifecycle get() {
    // The impl is read from its provider at call time, not at construction, so each get() calls
    // the module again with whatever that provider yields then.
    return providePayPalRiskComponentLifecycle(module, implProvider.get());
  }

  public static PayPalRiskComponentLifecycle providePayPalRiskComponentLifecycle(
      PaymentsLiveModule instance, PayPalRiskComponentImpl impl) {
    return Preconditions.checkNotNull(instance.providePayPalRiskComponentLifecycle(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
