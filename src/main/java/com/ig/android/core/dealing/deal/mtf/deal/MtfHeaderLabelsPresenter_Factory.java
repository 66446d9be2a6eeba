/*
 * Creates MtfHeaderLabelsPresenter objects. get resolves an MtfMarketDealerStreams from its
 * Provider at call time and delegates to newInstance, which passes it to the presenter's
 * constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfHeaderLabelsPresenter_Factory
    implements Factory<MtfHeaderLabelsPresenter> {
  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfHeaderLabelsPresenter_Factory(Provider<MtfMarketDealerStreams> streamsProvider) {
    this.streamsProvider = streamsProvider;
  }

  @Override
  public MtfHeaderLabelsPresenter get() {
    // Each call builds a separate presenter, though the streams object may be shared depending on
    // its binding.
    return newInstance(streamsProvider.get());
  }

  public static MtfHeaderLabelsPresenter newInstance(MtfMarketDealerStreams streams) {
    return new MtfHeaderLabelsPresenter(streams);
  }
}
