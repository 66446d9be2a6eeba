/*
 * Builds an MtfCreateOrderViewDataParser from a Flowable of Rates and a Flowable of
 * MtfPositionOrderExposure. get resolves rates and then exposures from their providers and passes
 * them to newInstance. create wraps two providers in a new factory.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create;

import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfCreateOrderViewDataParser_Factory
    implements Factory<MtfCreateOrderViewDataParser> {
  /**
   * The wildcard lets the provider supply a Flowable of any Rates subtype, which the parser then
   * accepts without a cast.
   */
  private final Provider<Flowable<? extends Rates>> rates;

  private final Provider<Flowable<MtfPositionOrderExposure>> exposures;

  public MtfCreateOrderViewDataParser_Factory(Provider<Flowable<? extends Rates>> rates,
      Provider<Flowable<MtfPositionOrderExposure>> exposures) {
    this.rates = rates;
    this.exposures = exposures;
  }

  public static MtfCreateOrderViewDataParser newInstance(Flowable<? extends Rates> rates,
      Flowable<MtfPositionOrderExposure> exposures) {
    return new MtfCreateOrderViewDataParser(rates, exposures);
  }

  public static MtfCreateOrderViewDataParser_Factory create(
      Provider<Flowable<? extends Rates>> rates,
      Provider<Flowable<MtfPositionOrderExposure>> exposures) {
    return new MtfCreateOrderViewDataParser_Factory(rates, exposures);
  }

  @Override
  public MtfCreateOrderViewDataParser get() {
    // Both streams are fetched on every get, so two parsers from this factory share a stream only
    // if the providers return the same instance.
    return newInstance(rates.get(), exposures.get());
  }
}
