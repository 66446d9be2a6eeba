/*
 * Builds MtfModifyOrderPreviewViewDataParser objects from a Rates stream and
 * MtfOrderDealerStreams, in the same way as the parser factory in the modify package. create wraps
 * the two providers, and each get call reads one value from each and forwards them through
 * newInstance to the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview;

import com.ig.android.core.dealing.trade.MtfOrderDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfModifyOrderPreviewViewDataParser_Factory
    implements Factory<MtfModifyOrderPreviewViewDataParser> {
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  private final Provider<MtfOrderDealerStreams> streamsProvider;

  public MtfModifyOrderPreviewViewDataParser_Factory(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<MtfOrderDealerStreams> streamsProvider) {
    this.ratesProvider = ratesProvider;
    this.streamsProvider = streamsProvider;
  }

  public static MtfModifyOrderPreviewViewDataParser newInstance(
      Flowable<? extends Rates> rates, MtfOrderDealerStreams streams) {
    return new MtfModifyOrderPreviewViewDataParser(rates, streams);
  }

  /**
   * Keeps the provider order of rates then streams; the instance fields are set once here and
   * never changed.
   */
  public static MtfModifyOrderPreviewViewDataParser_Factory create(
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<MtfOrderDealerStreams> streamsProvider) {
    return new MtfModifyOrderPreviewViewDataParser_Factory(ratesProvider, streamsProvider);
  }

  @Override
  public MtfModifyOrderPreviewViewDataParser get() {
    return newInstance(ratesProvider.get(), streamsProvider.get());
  }
}
