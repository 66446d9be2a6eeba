/*
 * Builds IncrementalOrderLevelEditTextPresenter from an IncrementScaleProvider and a rates
 * Flowable. Both providers are stored at construction and read in get, scale first and then rates,
 * matching the constructor's argument order; newInstance serves callers that already hold both
 * values.
 */
package com.ig.android.core.dealing.widget.incremental;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class IncrementalOrderLevelEditTextPresenter_Factory
    implements Factory<IncrementalOrderLevelEditTextPresenter> {
  private final Provider<IncrementScaleProvider> scaleProvider;
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  public IncrementalOrderLevelEditTextPresenter_Factory(
      Provider<IncrementScaleProvider> scaleProvider,
      Provider<Flowable<? extends Rates>> ratesProvider) {
    this.scaleProvider = scaleProvider;
    this.ratesProvider = ratesProvider;
  }

  public static IncrementalOrderLevelEditTextPresenter newInstance(
      IncrementScaleProvider scale, Flowable<? extends Rates> rates) {
    return new IncrementalOrderLevelEditTextPresenter(scale, rates);
  }

  @Override
  public IncrementalOrderLevelEditTextPresenter get() {
    // Fresh values are fetched from both providers on each call.
    return newInstance(scaleProvider.get(), ratesProvider.get());
  }
}
