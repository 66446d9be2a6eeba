/*
 * Builds RegularOrdersAdapter objects from an OrderItemPresenter and a DealingAccountInfoProvider.
 * get() fetches both from their providers, create() wraps the providers in a factory, and
 * newInstance constructs an adapter directly.
 */
package com.ig.android.core.dealing.orders.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularOrdersAdapter_Factory implements Factory<RegularOrdersAdapter> {
  private final Provider<OrderItemPresenter> itemPresenterProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public RegularOrdersAdapter_Factory(Provider<OrderItemPresenter> itemPresenterProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public RegularOrdersAdapter get() {
    // The item presenter is obtained before the account info source. Both are fetched again on
    // every call, so each adapter gets whatever the providers hand out at that moment.
    return newInstance(itemPresenterProvider.get(), accountInfoProvider.get());
  }

  public static RegularOrdersAdapter_Factory create(
      Provider<OrderItemPresenter> itemPresenterProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    return new RegularOrdersAdapter_Factory(itemPresenterProvider, accountInfoProvider);
  }

  public static RegularOrdersAdapter newInstance(OrderItemPresenter itemPresenter,
      DealingAccountInfoProvider accountInfoProvider) {
    return new RegularOrdersAdapter(itemPresenter, accountInfoProvider);
  }
}
