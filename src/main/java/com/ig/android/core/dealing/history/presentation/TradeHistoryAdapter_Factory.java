/*
 * Builds a TradeHistoryAdapter around a TradeHistoryItemPresenter, resolving the item presenter on
 * each get() and returning a new adapter every call.
 */
package com.ig.android.core.dealing.history.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeHistoryAdapter_Factory implements Factory<TradeHistoryAdapter> {
  private final Provider<TradeHistoryItemPresenter> itemPresenterProvider;

  public TradeHistoryAdapter_Factory(Provider<TradeHistoryItemPresenter> itemPresenterProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
  }

  /**
   * Construction step for a caller that already holds an item presenter.
   */
  public static TradeHistoryAdapter newTradeHistoryAdapter(TradeHistoryItemPresenter itemPresenter) {
    return new TradeHistoryAdapter(itemPresenter);
  }

  @Override
  public TradeHistoryAdapter get() {
    return newTradeHistoryAdapter(itemPresenterProvider.get());
  }
}
