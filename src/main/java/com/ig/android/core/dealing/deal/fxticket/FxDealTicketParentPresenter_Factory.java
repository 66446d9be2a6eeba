/*
 * Assembles FxDealTicketParentPresenter objects for Dagger from four dependencies: a Flowable of
 * Rates, a DirectionSelector, the MarketProperties and a DealingTracker. Each is held behind a
 * provider and resolved only inside get(). get() passes them to newInstance in constructor order,
 * so each call yields a new presenter built from whatever the providers return at that time.
 */
package com.ig.android.core.dealing.deal.fxticket;

import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.markets.data.MarketProperties;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class FxDealTicketParentPresenter_Factory implements Factory<FxDealTicketParentPresenter> {
  /**
   * The wildcard lets the supplied Flowable carry any subtype of Rates.
   */
  private final Provider<Flowable<? extends Rates>> flowableProvider;

  private final Provider<DirectionSelector> directionSelectorProvider;

  private final Provider<MarketProperties> marketPropertiesProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  public FxDealTicketParentPresenter_Factory(
      Provider<Flowable<? extends Rates>> flowableProvider,
      Provider<DirectionSelector> directionSelectorProvider,
      Provider<MarketProperties> marketPropertiesProvider,
      Provider<DealingTracker> dealingTrackerProvider) {
    this.flowableProvider = flowableProvider;
    this.directionSelectorProvider = directionSelectorProvider;
    this.marketPropertiesProvider = marketPropertiesProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
  }

  @Override
  public FxDealTicketParentPresenter get() {
    // The argument order here must match the parameter order of newInstance and of the presenter
    // constructor.
    return newInstance(
        flowableProvider.get(),
        directionSelectorProvider.get(),
        marketPropertiesProvider.get(),
        dealingTrackerProvider.get());
  }

  public static FxDealTicketParentPresenter newInstance(Flowable<? extends Rates> flowable,
      DirectionSelector directionSelector, MarketProperties marketProperties,
      DealingTracker dealingTracker) {
    return new FxDealTicketParentPresenter(flowable, directionSelector, marketProperties, dealingTracker);
  }
}
