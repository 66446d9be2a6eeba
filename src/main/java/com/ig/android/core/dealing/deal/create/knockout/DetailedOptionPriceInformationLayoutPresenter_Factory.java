/*
 * Builds the detailed option-price information presenter for Dagger from market dealer streams,
 * knockout create-position streams and a string resolver. get() resolves the three providers and
 * passes them through newInstance in the constructor's order.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailedOptionPriceInformationLayoutPresenter_Factory implements Factory<DetailedOptionPriceInformationLayoutPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  /**
   * Same KnockoutCreatePositionStreams type that parameterises the submitter and binder in
   * CreateKnockoutPositionPresenter_Factory.
   */
  private final Provider<KnockoutCreatePositionStreams> createPositionStreamsProvider;

  private final Provider<StringResolver> resolverProvider;

  public DetailedOptionPriceInformationLayoutPresenter_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<KnockoutCreatePositionStreams> createPositionStreamsProvider,
      Provider<StringResolver> resolverProvider) {
    this.streamsProvider = streamsProvider;
    this.createPositionStreamsProvider = createPositionStreamsProvider;
    this.resolverProvider = resolverProvider;
  }

  public static DetailedOptionPriceInformationLayoutPresenter newInstance(
      MarketDealerStreams streams, KnockoutCreatePositionStreams createPositionStreams,
      StringResolver resolver) {
    return new DetailedOptionPriceInformationLayoutPresenter(streams, createPositionStreams, resolver);
  }

  @Override
  public DetailedOptionPriceInformationLayoutPresenter get() {
    // Constructs a new presenter on every call and resolves all three providers each time.
    return newInstance(streamsProvider.get(), createPositionStreamsProvider.get(), resolverProvider.get());
  }
}
