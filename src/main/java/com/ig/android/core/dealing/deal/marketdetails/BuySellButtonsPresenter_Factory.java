/*
 * Builds a BuySellButtonsPresenter from a market status stream, a direction selector and a dealing
 * configuration. get reads the three providers once each, and newInstance calls the constructor
 * with them.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class BuySellButtonsPresenter_Factory implements Factory<BuySellButtonsPresenter> {
  /**
   * The provider yields a Flowable rather than a status value, so the presenter receives a stream
   * to work with; this factory never subscribes to it.
   */
  private final Provider<Flowable<MarketStatus>> marketStatusFlowable;

  private final Provider<DirectionSelector> directionSelector;

  private final Provider<DealingConfiguration> dealingConfiguration;

  public BuySellButtonsPresenter_Factory(
      Provider<Flowable<MarketStatus>> marketStatusFlowable,
      Provider<DirectionSelector> directionSelector,
      Provider<DealingConfiguration> dealingConfiguration) {
    this.marketStatusFlowable = marketStatusFlowable;
    this.directionSelector = directionSelector;
    this.dealingConfiguration = dealingConfiguration;
  }

  @Override
  public BuySellButtonsPresenter get() {
    // Each get builds a separate presenter; nothing here caches the result.
    return newInstance(marketStatusFlowable.get(), directionSelector.get(), dealingConfiguration.get());
  }

  public static BuySellButtonsPresenter newInstance(
      Flowable<MarketStatus> marketStatusFlowable, DirectionSelector directionSelector,
      DealingConfiguration dealingConfiguration) {
    return new BuySellButtonsPresenter(marketStatusFlowable, directionSelector, dealingConfiguration);
  }
}
