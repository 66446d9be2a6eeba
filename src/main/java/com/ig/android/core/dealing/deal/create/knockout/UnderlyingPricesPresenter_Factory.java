/*
 * Builds UnderlyingPricesPresenter from market dealer streams; both underlying-prices layouts
 * receive this presenter by injection. get() resolves the streams provider and constructs the
 * presenter through newInstance.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnderlyingPricesPresenter_Factory implements Factory<UnderlyingPricesPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  public UnderlyingPricesPresenter_Factory(Provider<MarketDealerStreams> streamsProvider) {
    this.streamsProvider = streamsProvider;
  }

  public static UnderlyingPricesPresenter newInstance(MarketDealerStreams streams) {
    return new UnderlyingPricesPresenter(streams);
  }

  @Override
  public UnderlyingPricesPresenter get() {
    // Returns a fresh presenter on every call.
    return newInstance(streamsProvider.get());
  }
}
