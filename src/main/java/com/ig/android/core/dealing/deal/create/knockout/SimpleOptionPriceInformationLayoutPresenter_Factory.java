/*
 * Builds the simple option-price information presenter from market dealer streams alone, its only
 * dependency. get() resolves the provider and passes the streams to newInstance, and
 * SimpleOptionPriceInformationLayout_MembersInjector consumes the presenter type it produces.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleOptionPriceInformationLayoutPresenter_Factory implements Factory<SimpleOptionPriceInformationLayoutPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  public SimpleOptionPriceInformationLayoutPresenter_Factory(
      Provider<MarketDealerStreams> streamsProvider) {
    this.streamsProvider = streamsProvider;
  }

  public static SimpleOptionPriceInformationLayoutPresenter newInstance(MarketDealerStreams streams) {
    return new SimpleOptionPriceInformationLayoutPresenter(streams);
  }

  @Override
  public SimpleOptionPriceInformationLayoutPresenter get() {
    // Returns a new presenter on each call.
    return newInstance(streamsProvider.get());
  }
}
