/*
 * Wraps PayPalRiskComponentModule's provideRiskComponent method as a Dagger Factory for the PayPal
 * library's RiskComponent.
 */
package com.zenmeria.android.payments.di;

import com.paypal.android.lib.riskcomponent.RiskComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayPalRiskComponentModule_ProvideRiskComponentFactory implements Factory<RiskComponent> {
  private final PayPalRiskComponentModule module;

  public PayPalRiskComponentModule_ProvideRiskComponentFactory(PayPalRiskComponentModule module) {
    this.module = module;
  }

  @Override
  public RiskComponent get() {
    // No dependencies are needed; the module is asked for a component on every get.
    return provideRiskComponent(module);
  }

  public static PayPalRiskComponentModule_ProvideRiskComponentFactory create(
      PayPalRiskComponentModule module) {
    return new PayPalRiskComponentModule_ProvideRiskComponentFactory(module);
  }

  public static RiskComponent provideRiskComponent(PayPalRiskComponentModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(instance.provideRiskComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
