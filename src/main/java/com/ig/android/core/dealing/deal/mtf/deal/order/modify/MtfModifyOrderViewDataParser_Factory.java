/*
 * Builds MtfModifyOrderViewDataParser objects from a rates stream and MtfOrderDealerStreams.
 * create wraps the two providers in a factory, and each get call reads one value from each and
 * hands them to newInstance, which calls the parser's constructor with rates first and streams
 * second.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify;

import com.ig.android.core.dealing.trade.MtfOrderDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfModifyOrderViewDataParser_Factory
    implements Factory<MtfModifyOrderViewDataParser> {
  /**
   * The wildcard accepts a Flowable of any Rates subtype, but the parser only sees its items as
   * Rates.
   */
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  private final Provider<MtfOrderDealerStreams> streamsProvider;

  public MtfModifyOrderViewDataParser_Factory(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<MtfOrderDealerStreams> streamsProvider) {
    this.ratesProvider = ratesProvider;
    this.streamsProvider = streamsProvider;
  }

  public static MtfModifyOrderViewDataParser newInstance(
      Flowable<? extends Rates> rates, MtfOrderDealerStreams streams) {
    return new MtfModifyOrderViewDataParser(rates, streams);
  }

  public static MtfModifyOrderViewDataParser_Factory create(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<MtfOrderDealerStreams> streamsProvider) {
    return new MtfModifyOrderViewDataParser_Factory(ratesProvider, streamsProvider);
  }

  @Override
  public MtfModifyOrderViewDataParser get() {
    return newInstance(ratesProvider.get(), streamsProvider.get());
  }
}
