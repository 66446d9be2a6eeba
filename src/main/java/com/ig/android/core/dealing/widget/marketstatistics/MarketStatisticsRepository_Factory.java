/*
 * Builds a MarketStatisticsRepository from six providers: dealer streams, a position-details
 * stream, a stop-and-limit formatter, a string resolver, a DecimalFormat and a time converter.
 * get() resolves every provider once per call in constructor-parameter order and passes the values
 * to the static helper, which is the single place that calls the constructor. The repository
 * therefore combines live market and position data with the formatting tools used to turn those
 * values into display text.
 */
package com.ig.android.core.dealing.widget.marketstatistics;

import com.ig.android.core.dealing.StopAndLimitFormatter;
import com.ig.android.core.dealing.TimeConverter;
import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class MarketStatisticsRepository_Factory implements Factory<MarketStatisticsRepository> {
  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  /**
   * The wildcard lets any Flowable of a PositionDetails subtype be bound here without a cast.
   */
  private final Provider<Flowable<? extends PositionDetails>> positionDetailsFlowableProvider;

  private final Provider<StopAndLimitFormatter> stopAndLimitFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * A DecimalFormat object is injected rather than created inside the repository. Its pattern and
   * locale therefore come from the binding, and whether it is shared with other users depends on
   * that binding's scope.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<TimeConverter> timeConverterProvider;

  public MarketStatisticsRepository_Factory(
      Provider<MarketDealerStreams> marketDealerStreamsProvider,
      Provider<Flowable<? extends PositionDetails>> positionDetailsFlowableProvider,
      Provider<StopAndLimitFormatter> stopAndLimitFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<TimeConverter> timeConverterProvider) {
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
    this.positionDetailsFlowableProvider = positionDetailsFlowableProvider;
    this.stopAndLimitFormatterProvider = stopAndLimitFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.timeConverterProvider = timeConverterProvider;
  }

  @Override
  public MarketStatisticsRepository get() {
    // The arguments are resolved left to right. If a provider throws, for example because a stream
    // cannot be created, construction stops before the later providers run.
    return newMarketStatisticsRepository(
        marketDealerStreamsProvider.get(),
        positionDetailsFlowableProvider.get(),
        stopAndLimitFormatterProvider.get(),
        stringResolverProvider.get(),
        decimalFormatProvider.get(),
        timeConverterProvider.get());
  }

  /** Proxies {@link MarketStatisticsRepository#MarketStatisticsRepository(MarketDealerStreams, Flowable, StopAndLimitFormatter, StringResolver, DecimalFormat, TimeConverter)}. */
  public static MarketStatisticsRepository newMarketStatisticsRepository(
      MarketDealerStreams marketDealerStreams,
      Flowable<? extends PositionDetails> positionDetailsFlowable,
      StopAndLimitFormatter stopAndLimitFormatter,
      StringResolver stringResolver,
      DecimalFormat decimalFormat,
      TimeConverter timeConverter) {
    // The arguments are matched by position. StopAndLimitFormatter, StringResolver, DecimalFormat
    // and TimeConverter all have distinct types, so a reordering would fail to compile rather than
    // mix up values.
    return new MarketStatisticsRepository(
        marketDealerStreams,
        positionDetailsFlowable,
        stopAndLimitFormatter,
        stringResolver,
        decimalFormat,
        timeConverter);
  }
}
