/*
 * Binds the PayPalRiskComponent interface by letting PaymentsLiveModule's
 * providePayPalRiskComponent turn a PayPalRiskComponentImpl into the value to return. get takes
 * the impl from its provider and hands it to the module method.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.payments.paypal.PayPalRiskComponent;
import com.zenmeria.android.payments.paypal.PayPalRiskComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsLiveModule_ProvidePayPalRiskComponentFactory implements Factory<PayPalRiskComponent> {
  private final PaymentsLiveModule module;

  /**
   * Provider of the concrete impl; this factory never builds one itself.
   */
  private final Provider<PayPalRiskComponentImpl> implProvider;

  public PaymentsLiveModule_ProvidePayPalRiskComponentFactory(PaymentsLiveModule module,
      Provider<PayPalRiskComponentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PayPalRiskComponent get() {
    // Reads the impl provider and calls the module each time, with no caching here.
    return providePayPalRiskComponent(module, implProvider.get());
  }

  public static PaymentsLiveModule_ProvidePayPalRiskComponentFactory create(
      PaymentsLiveModule module, Provider<PayPalRiskComponentImpl> implProvider) {
    return new PaymentsLiveModule_ProvidePayPalRiskComponentFactory(module, implProvider);
  }

  public static PayPalRiskComponent providePayPalRiskComponent(PaymentsLiveModule instance,
      PayPalRiskComponentImpl impl) {
    // A null from the module causes checkNotNull to throw a NullPointerException instead of
    // returning.
    return Preconditions.checkNotNull(instance.providePayPalRiskComponent(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
