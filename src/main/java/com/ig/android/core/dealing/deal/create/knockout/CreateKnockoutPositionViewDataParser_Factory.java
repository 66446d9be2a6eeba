/*
 * Creates the knockout create-position view-data parser for Dagger from four providers, one of
 * which supplies an RxJava Flowable of rates rather than a plain value. get() resolves all four
 * and routes them through newInstance to the parser constructor. create() is a static alternative
 * to the public constructor and takes identical arguments.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreateKnockoutPositionViewDataParser_Factory implements Factory<CreateKnockoutPositionViewDataParser> {
  private final Provider<MarketDealerStreams> streamsProvider;

  /**
   * The wildcard lets any Flowable whose items are a subtype of Rates be bound. The parser
   * receives the stream itself, not a current rate.
   */
  private final Provider<Flowable<? extends Rates>> ratesProvider;

  private final Provider<AdvancedDealingOptionsDataParser> optionsDataParserProvider;

  private final Provider<PositionOrderTypeDeterminer> orderTypeDeterminerProvider;

  public CreateKnockoutPositionViewDataParser_Factory(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<AdvancedDealingOptionsDataParser> optionsDataParserProvider,
      Provider<PositionOrderTypeDeterminer> orderTypeDeterminerProvider) {
    this.streamsProvider = streamsProvider;
    this.ratesProvider = ratesProvider;
    this.optionsDataParserProvider = optionsDataParserProvider;
    this.orderTypeDeterminerProvider = orderTypeDeterminerProvider;
  }

  public static CreateKnockoutPositionViewDataParser newInstance(MarketDealerStreams streams,
      Flowable<? extends Rates> ratesStream, AdvancedDealingOptionsDataParser optionsDataParser,
      PositionOrderTypeDeterminer orderTypeDeterminer) {
    return new CreateKnockoutPositionViewDataParser(streams, ratesStream, optionsDataParser, orderTypeDeterminer);
  }

  /**
   * Returns a new factory on each call and does not cache or share instances.
   */
  public static CreateKnockoutPositionViewDataParser_Factory create(
      Provider<MarketDealerStreams> streamsProvider,
      Provider<Flowable<? extends Rates>> ratesProvider,
      Provider<AdvancedDealingOptionsDataParser> optionsDataParserProvider,
      Provider<PositionOrderTypeDeterminer> orderTypeDeterminerProvider) {
    return new CreateKnockoutPositionViewDataParser_Factory(streamsProvider, ratesProvider, optionsDataParserProvider, orderTypeDeterminerProvider);
  }

  @Override
  public CreateKnockoutPositionViewDataParser get() {
    // Calls every provider's get() on each call, so each new parser gets whatever stream
    // ratesProvider returns at that moment.
    return newInstance(streamsProvider.get(), ratesProvider.get(), optionsDataParserProvider.get(), orderTypeDeterminerProvider.get());
  }
}
