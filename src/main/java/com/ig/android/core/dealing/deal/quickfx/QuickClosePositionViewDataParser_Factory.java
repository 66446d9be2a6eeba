/*
 * Builds QuickClosePositionViewDataParser instances for Dagger from two streams: market rates and
 * PositionDetails.Otc.Aggregated values. get reads both providers and passes the resulting
 * Flowables to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class QuickClosePositionViewDataParser_Factory implements Factory<QuickClosePositionViewDataParser> {
  /**
   * Accepts any Rates subtype as the element type, so the bound stream need not emit plain Rates.
   */
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  private final Provider<Flowable<PositionDetails.Otc.Aggregated>> aggregatedDetailsProvider;

  public QuickClosePositionViewDataParser_Factory(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<Flowable<PositionDetails.Otc.Aggregated>> aggregatedDetailsProvider) {
    this.ratesProvider = ratesProvider;
    this.aggregatedDetailsProvider = aggregatedDetailsProvider;
  }

  @Override
  public QuickClosePositionViewDataParser get() {
    return newInstance(ratesProvider.get(), aggregatedDetailsProvider.get());
  }

  public static QuickClosePositionViewDataParser newInstance(
      Flowable<? extends Rates> ratesStream,
      Flowable<PositionDetails.Otc.Aggregated> aggregatedDetailsStream) {
    // A new parser per call; the streams are handed over as is and are not subscribed to here.
    return new QuickClosePositionViewDataParser(ratesStream, aggregatedDetailsStream);
  }
}
