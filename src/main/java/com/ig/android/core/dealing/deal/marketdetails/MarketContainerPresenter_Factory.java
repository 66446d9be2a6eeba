/*
 * Builds MarketContainerPresenter from four injected values: a Single for the instrument with its
 * name, a Flowable of market status, a direction selector and a dealing tracker. get reads all
 * four providers in that order, and newInstance passes them to the constructor.
 */
package com.ig.android.core.dealing.deal.marketdetails;

import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.instruments.data.MarketStatus;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Provider;

public final class MarketContainerPresenter_Factory implements Factory<MarketContainerPresenter> {
  /**
   * The factory only passes the Single along and never subscribes to it, so nothing here waits for
   * the instrument.
   */
  private final Provider<Single<InstrumentWithName>> instrumentSingle;

  private final Provider<Flowable<MarketStatus>> marketStatusFlowable;

  private final Provider<DirectionSelector> directionSelector;

  private final Provider<DealingTracker> dealingTracker;

  public MarketContainerPresenter_Factory(
      Provider<Single<InstrumentWithName>> instrumentSingle,
      Provider<Flowable<MarketStatus>> marketStatusFlowable,
      Provider<DirectionSelector> directionSelector,
      Provider<DealingTracker> dealingTracker) {
    this.instrumentSingle = instrumentSingle;
    this.marketStatusFlowable = marketStatusFlowable;
    this.directionSelector = directionSelector;
    this.dealingTracker = dealingTracker;
  }

  @Override
  public MarketContainerPresenter get() {
    // Every call yields a distinct presenter, and the providers are called in the constructor's
    // argument order.
    return newInstance(instrumentSingle.get(), marketStatusFlowable.get(), directionSelector.get(), dealingTracker.get());
  }

  public static MarketContainerPresenter newInstance(
      Single<InstrumentWithName> instrumentSingle, Flowable<MarketStatus> marketStatusFlowable,
      DirectionSelector directionSelector, DealingTracker dealingTracker) {
    return new MarketContainerPresenter(instrumentSingle, marketStatusFlowable, directionSelector, dealingTracker);
  }
}
