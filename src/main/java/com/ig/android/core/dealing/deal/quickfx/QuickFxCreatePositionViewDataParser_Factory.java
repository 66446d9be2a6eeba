/*
 * Creates QuickFxCreatePositionViewDataParser instances for Dagger from a single rates stream; get
 * reads the provider and delegates to newInstance, while create wraps a provider in a new factory.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class QuickFxCreatePositionViewDataParser_Factory implements Factory<QuickFxCreatePositionViewDataParser> {
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  public QuickFxCreatePositionViewDataParser_Factory(
      Provider<Flowable<? extends Rates>> ratesProvider) {
    this.ratesProvider = ratesProvider;
  }

  @Override
  public QuickFxCreatePositionViewDataParser get() {
    return newInstance(ratesProvider.get());
  }

  /**
   * Static alternative to the constructor for obtaining a factory from a rates provider; the
   * provider is not read until get.
   */
  public static QuickFxCreatePositionViewDataParser_Factory create(
      Provider<Flowable<? extends Rates>> ratesProvider) {
    return new QuickFxCreatePositionViewDataParser_Factory(ratesProvider);
  }

  public static QuickFxCreatePositionViewDataParser newInstance(
      Flowable<? extends Rates> ratesStream) {
    return new QuickFxCreatePositionViewDataParser(ratesStream);
  }
}
