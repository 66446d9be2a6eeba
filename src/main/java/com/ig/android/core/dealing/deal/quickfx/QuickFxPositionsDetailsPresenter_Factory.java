/*
 * Creates QuickFxPositionsDetailsPresenter instances for Dagger from a DecimalFormat and two
 * streams of aggregated position details. get resolves the three providers and passes them to
 * newInstance in constructor order.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class QuickFxPositionsDetailsPresenter_Factory implements Factory<QuickFxPositionsDetailsPresenter> {
  private final Provider<DecimalFormat> formatProvider;

  private final Provider<Flowable<PositionDetails.Otc.Aggregated>> aggregatedProvider;

  /**
   * Both stream providers share one type, so only argument position separates aggregated from
   * otherAggregated; swapping them in get or newInstance would still compile.
   */
  private final Provider<Flowable<PositionDetails.Otc.Aggregated>> otherAggregatedProvider;

  public QuickFxPositionsDetailsPresenter_Factory(Provider<DecimalFormat> formatProvider,
      Provider<Flowable<PositionDetails.Otc.Aggregated>> aggregatedProvider,
      Provider<Flowable<PositionDetails.Otc.Aggregated>> otherAggregatedProvider) {
    this.formatProvider = formatProvider;
    this.aggregatedProvider = aggregatedProvider;
    this.otherAggregatedProvider = otherAggregatedProvider;
  }

  @Override
  public QuickFxPositionsDetailsPresenter get() {
    return newInstance(formatProvider.get(), aggregatedProvider.get(), otherAggregatedProvider.get());
  }

  public static QuickFxPositionsDetailsPresenter newInstance(DecimalFormat format,
      Flowable<PositionDetails.Otc.Aggregated> aggregated,
      Flowable<PositionDetails.Otc.Aggregated> otherAggregated) {
    // Each call builds a new presenter.
    return new QuickFxPositionsDetailsPresenter(format, aggregated, otherAggregated);
  }
}
