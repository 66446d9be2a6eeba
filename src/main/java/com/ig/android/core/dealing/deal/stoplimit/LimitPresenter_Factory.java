/*
 * Creates LimitPresenter objects from market dealer streams and a LimitLabelProvider. get()
 * resolves both, streams first, and newInstance forwards them to the constructor unchanged.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitPresenter_Factory implements Factory<LimitPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<LimitLabelProvider> labelProvider;

  public LimitPresenter_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<LimitLabelProvider> labelProvider) {
    this.streamsProvider = streamsProvider;
    this.labelProvider = labelProvider;
  }

  @Override
  public LimitPresenter get() {
    // Each get() queries both providers again, so separate presenters share streams or labels only
    // if those bindings return shared objects.
    return newInstance(streamsProvider.get(), labelProvider.get());
  }

  public static LimitPresenter newInstance(
      MarketDealerStreams streams, LimitLabelProvider labelProvider) {
    return new LimitPresenter(streams, labelProvider);
  }
}
