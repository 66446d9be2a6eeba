/*
 * Builds a MinStopDistanceDeterminer from market dealer streams and a UnitValueParser. get()
 * resolves the streams first and the parser second, and newInstance passes both to the
 * constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinStopDistanceDeterminer_Factory implements Factory<MinStopDistanceDeterminer> {
  private final Provider<MarketDealerStreams> streamsProvider;

  /**
   * The parser is itself made from rate and deal direction streams by its own factory in this
   * package, when the binding routes through it.
   */
  private final Provider<UnitValueParser> parserProvider;

  public MinStopDistanceDeterminer_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<UnitValueParser> parserProvider) {
    this.streamsProvider = streamsProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public MinStopDistanceDeterminer get() {
    return newInstance(streamsProvider.get(), parserProvider.get());
  }

  public static MinStopDistanceDeterminer newInstance(
      MarketDealerStreams streams, UnitValueParser parser) {
    return new MinStopDistanceDeterminer(streams, parser);
  }
}
