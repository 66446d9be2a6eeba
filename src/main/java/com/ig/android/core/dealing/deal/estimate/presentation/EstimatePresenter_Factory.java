/*
 * Supplies EstimatePresenter objects to Dagger from three providers: a DecimalFormat, the
 * EstimateStreams and an Observable of Boolean. get() resolves all three and passes them to
 * newInstance in constructor order, so every call builds a new presenter.
 */
package com.ig.android.core.dealing.deal.estimate.presentation;

import com.ig.android.core.dealing.trade.EstimateStreams;

import dagger.internal.Factory;

import io.reactivex.Observable;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class EstimatePresenter_Factory implements Factory<EstimatePresenter> {
  private final Provider<DecimalFormat> formatProvider;

  private final Provider<EstimateStreams> streamsProvider;

  /**
   * The Boolean stream is identified here by its type alone, so it comes from whatever the
   * component binds for Observable<Boolean>.
   */
  private final Provider<Observable<Boolean>> observableProvider;

  public EstimatePresenter_Factory(Provider<DecimalFormat> formatProvider,
      Provider<EstimateStreams> streamsProvider, Provider<Observable<Boolean>> observableProvider) {
    this.formatProvider = formatProvider;
    this.streamsProvider = streamsProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public EstimatePresenter get() {
    return newInstance(formatProvider.get(), streamsProvider.get(), observableProvider.get());
  }

  public static EstimatePresenter newInstance(DecimalFormat format, EstimateStreams streams,
      Observable<Boolean> observable) {
    return new EstimatePresenter(format, streams, observable);
  }
}
