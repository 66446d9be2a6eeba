/*
 * Builds a MinTrailingOptionValueDeterminer from market dealer streams and a UnitValueParser.
 * get() resolves both, streams first, and newInstance forwards them unchanged, following the same
 * two-dependency shape as the minimum stop distance determiner factory.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinTrailingOptionValueDeterminer_Factory
    implements Factory<MinTrailingOptionValueDeterminer> {
  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<UnitValueParser> parserProvider;

  public MinTrailingOptionValueDeterminer_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<UnitValueParser> parserProvider) {
    this.streamsProvider = streamsProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public MinTrailingOptionValueDeterminer get() {
    // A failure in either provider escapes from get() unchanged, and no determiner is built.
    return newInstance(streamsProvider.get(), parserProvider.get());
  }

  public static MinTrailingOptionValueDeterminer newInstance(
      MarketDealerStreams streams, UnitValueParser parser) {
    return new MinTrailingOptionValueDeterminer(streams, parser);
  }
}
