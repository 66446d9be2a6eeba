/*
 * Builds FullscreenDealingChartPresenter instances for Dagger. get() resolves the positions,
 * orders and account info providers in that order and passes them to newInstance, which calls the
 * constructor with the same argument order. The factory keeps only the three providers and caches
 * no presenter, so every get() returns a new one. create and the public constructor do the same
 * setup and resolve nothing until get() is called.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.trade.OrdersListProvider;
import com.ig.android.core.dealing.trade.PositionsListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates FullscreenDealingChartPresenter from the positions, orders and account info providers.
 */
public final class FullscreenDealingChartPresenter_Factory implements Factory<FullscreenDealingChartPresenter> {
  private final Provider<PositionsListProvider> positionsListProvider;

  private final Provider<OrdersListProvider> ordersListProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public FullscreenDealingChartPresenter_Factory(
      Provider<PositionsListProvider> positionsListProvider,
      Provider<OrdersListProvider> ordersListProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.positionsListProvider = positionsListProvider;
    this.ordersListProvider = ordersListProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public FullscreenDealingChartPresenter get() {
    // If any provider's get() throws, the presenter is not constructed and the exception
    // propagates to the caller.
    return newInstance(positionsListProvider.get(), ordersListProvider.get(), accountInfoProvider.get());
  }

  public static FullscreenDealingChartPresenter_Factory create(
      Provider<PositionsListProvider> positionsListProvider,
      Provider<OrdersListProvider> ordersListProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    return new FullscreenDealingChartPresenter_Factory(positionsListProvider, ordersListProvider, accountInfoProvider);
  }

  /**
   * Calls the constructor with no null checks, so any null passed in reaches
   * FullscreenDealingChartPresenter unchanged.
   */
  public static FullscreenDealingChartPresenter newInstance(PositionsListProvider positionsListProvider,
      OrdersListProvider ordersListProvider, DealingAccountInfoProvider accountInfoProvider) {
    return new FullscreenDealingChartPresenter(positionsListProvider, ordersListProvider, accountInfoProvider);
  }
}
