/*
 * Creates a CreateOrderLimitLabelProvider from dealing account information and a
 * RegularLimitLabelProvider. get() resolves the account info first and the regular label provider
 * second, then passes both to newInstance, which only calls the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderLimitLabelProvider_Factory
    implements Factory<CreateOrderLimitLabelProvider> {
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * This provider is queried on each get(), so separate label providers may receive the same
   * regular label provider or different ones, depending on its binding.
   */
  private final Provider<RegularLimitLabelProvider> regularLabelProvider;

  public CreateOrderLimitLabelProvider_Factory(
          Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<RegularLimitLabelProvider> regularLabelProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.regularLabelProvider = regularLabelProvider;
  }

  @Override
  public CreateOrderLimitLabelProvider get() {
    return newInstance(accountInfoProvider.get(), regularLabelProvider.get());
  }

  public static CreateOrderLimitLabelProvider newInstance(
      DealingAccountInfoProvider accountInfoProvider,
      RegularLimitLabelProvider regularLabelProvider) {
    // Performs no null checks, so whatever the caller passes reaches the constructor as is.
    return new CreateOrderLimitLabelProvider(accountInfoProvider, regularLabelProvider);
  }
}
