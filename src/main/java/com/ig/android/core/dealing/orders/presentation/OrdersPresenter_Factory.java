/*
 * Produces OrdersPresenter instances from a StreamingOrdersInteractor, a DealingTracker and a
 * ThemeProvider, obtained from three Dagger providers. newInstance builds one from objects already
 * at hand.
 */
package com.ig.android.core.dealing.orders.presentation;

import com.ig.android.core.base.theme.ThemeProvider;
import com.ig.android.core.dealing.orders.interactor.StreamingOrdersInteractor;
import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<StreamingOrdersInteractor> interactorProvider;

  private final Provider<DealingTracker> trackerProvider;

  private final Provider<ThemeProvider> themeProvider;

  public OrdersPresenter_Factory(Provider<StreamingOrdersInteractor> interactorProvider,
      Provider<DealingTracker> trackerProvider, Provider<ThemeProvider> themeProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Each call creates a presenter and reads all three providers again: interactor first, then
    // tracker, then theme.
    return newInstance(interactorProvider.get(), trackerProvider.get(), themeProvider.get());
  }

  public static OrdersPresenter newInstance(StreamingOrdersInteractor interactor,
      DealingTracker tracker, ThemeProvider themeProvider) {
    return new OrdersPresenter(interactor, tracker, themeProvider);
  }
}
