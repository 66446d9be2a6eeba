/*
 * Builds TradesPresenter instances from five dependencies: streaming positions, streaming orders,
 * closed positions, open position updates and dealing account info. Four of them are resolved on
 * each get. The closed positions dependency is passed on as its Provider instead, so any
 * ClosedPositionsInteractor is obtained later by whoever calls get on that provider, not here.
 * newInstance mirrors the TradesPresenter constructor, taking that one argument as a Provider and
 * the rest as ready values.
 */
package com.ig.android.core.dealing.trades;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.orders.interactor.StreamingOrdersInteractor;
import com.ig.android.core.dealing.positions.closed.interactor.ClosedPositionsInteractor;
import com.ig.android.core.dealing.positions.interactor.OpenPositionUpdatesInteractor;
import com.ig.android.core.dealing.positions.interactor.StreamingPositionsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradesPresenter_Factory implements Factory<TradesPresenter> {
  private final Provider<StreamingPositionsInteractor> positionsInteractorProvider;

  private final Provider<StreamingOrdersInteractor> ordersInteractorProvider;

  /**
   * This provider is never called in this class; get hands the provider object itself to the
   * presenter.
   */
  private final Provider<ClosedPositionsInteractor> closedPositionsProvider;

  private final Provider<OpenPositionUpdatesInteractor> openPositionUpdatesProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public TradesPresenter_Factory(Provider<StreamingPositionsInteractor> positionsInteractorProvider,
      Provider<StreamingOrdersInteractor> ordersInteractorProvider,
      Provider<ClosedPositionsInteractor> closedPositionsProvider,
      Provider<OpenPositionUpdatesInteractor> openPositionUpdatesProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.positionsInteractorProvider = positionsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.closedPositionsProvider = closedPositionsProvider;
    this.openPositionUpdatesProvider = openPositionUpdatesProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public TradesPresenter get() {
    // The third argument is the provider itself, not closedPositionsProvider.get(). Passing the
    // result of get would not match the Provider parameter that newInstance declares.
    return newInstance(positionsInteractorProvider.get(), ordersInteractorProvider.get(), closedPositionsProvider, openPositionUpdatesProvider.get(), accountInfoProvider.get());
  }

  /**
   * Callers must supply the closed positions dependency as a Provider, in the same position as in
   * the constructor call below.
   */
  public static TradesPresenter newInstance(StreamingPositionsInteractor positionsInteractor,
      StreamingOrdersInteractor ordersInteractor,
      Provider<ClosedPositionsInteractor> closedPositionsProvider,
      OpenPositionUpdatesInteractor openPositionUpdatesInteractor,
      DealingAccountInfoProvider accountInfoProvider) {
    return new TradesPresenter(positionsInteractor, ordersInteractor, closedPositionsProvider, openPositionUpdatesInteractor, accountInfoProvider);
  }
}
