/*
 * Supplies OrderListTypeProvider instances, each constructed around the DealingAccountInfoProvider
 * fetched from the injected provider. create() wraps a provider in a factory, and newInstance()
 * builds directly from an account info source.
 */
package com.ig.android.core.dealing.orders;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListTypeProvider_Factory implements Factory<OrderListTypeProvider> {
  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  public OrderListTypeProvider_Factory(
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider) {
    this.accountInfoProviderProvider = accountInfoProviderProvider;
  }

  @Override
  public OrderListTypeProvider get() {
    // The account info source is fetched anew for each OrderListTypeProvider built.
    return newInstance(accountInfoProviderProvider.get());
  }

  public static OrderListTypeProvider_Factory create(
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider) {
    return new OrderListTypeProvider_Factory(accountInfoProviderProvider);
  }

  public static OrderListTypeProvider newInstance(DealingAccountInfoProvider accountInfoProvider) {
    return new OrderListTypeProvider(accountInfoProvider);
  }
}
