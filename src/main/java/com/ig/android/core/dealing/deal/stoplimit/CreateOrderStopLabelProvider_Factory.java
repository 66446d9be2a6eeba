/*
 * Creates a CreateOrderStopLabelProvider by pairing dealing account information with a
 * RegularStopLabelProvider. get() asks both providers, account info first, and newInstance
 * forwards the two values straight into the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderStopLabelProvider_Factory
    implements Factory<CreateOrderStopLabelProvider> {
  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * Asked again on every get(), so repeated builds share the regular stop label provider only if
   * its binding returns one shared object.
   */
  private final Provider<RegularStopLabelProvider> regularLabelProvider;

  public CreateOrderStopLabelProvider_Factory(
          Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<RegularStopLabelProvider> regularLabelProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.regularLabelProvider = regularLabelProvider;
  }

  @Override
  public CreateOrderStopLabelProvider get() {
    return newInstance(accountInfoProvider.get(), regularLabelProvider.get());
  }

  public static CreateOrderStopLabelProvider newInstance(
      DealingAccountInfoProvider accountInfoProvider,
      RegularStopLabelProvider regularLabelProvider) {
    // Static, so a caller that already holds both dependencies can build the object without any
    // Provider.
    return new CreateOrderStopLabelProvider(accountInfoProvider, regularLabelProvider);
  }
}
