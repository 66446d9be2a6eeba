/*
 * Supplies ModifyOrderViewDataParser objects from a good-till parser, a rates Flowable and order
 * dealer streams. The providers are stored untouched until get(), which resolves all three and
 * calls newInstance. create builds the same factory from providers alone.
 */
package com.ig.android.core.dealing.deal.order.edit;

import com.ig.android.core.dealing.deal.order.goodtill.GoodTillParser;
import com.ig.android.core.dealing.trade.OrderDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ModifyOrderViewDataParser_Factory implements Factory<ModifyOrderViewDataParser> {
  private final Provider<GoodTillParser> goodTillParserProvider;

  private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;

  private final Provider<OrderDealerStreams> orderDealerStreamsProvider;

  /**
   * Parameters run good-till parser, rates, streams, unlike the create-side parser factory, which
   * takes account info second. Each factory must follow its own parser's constructor order.
   */
  public ModifyOrderViewDataParser_Factory(Provider<GoodTillParser> goodTillParserProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider,
      Provider<OrderDealerStreams> orderDealerStreamsProvider) {
    this.goodTillParserProvider = goodTillParserProvider;
    this.ratesFlowableProvider = ratesFlowableProvider;
    this.orderDealerStreamsProvider = orderDealerStreamsProvider;
  }

  @Override
  public ModifyOrderViewDataParser get() {
    return newInstance(goodTillParserProvider.get(), ratesFlowableProvider.get(), orderDealerStreamsProvider.get());
  }

  public static ModifyOrderViewDataParser_Factory create(
      Provider<GoodTillParser> goodTillParserProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider,
      Provider<OrderDealerStreams> orderDealerStreamsProvider) {
    return new ModifyOrderViewDataParser_Factory(goodTillParserProvider, ratesFlowableProvider, orderDealerStreamsProvider);
  }

  public static ModifyOrderViewDataParser newInstance(GoodTillParser goodTillParser,
      Flowable<? extends Rates> ratesFlowable, OrderDealerStreams orderDealerStreams) {
    return new ModifyOrderViewDataParser(goodTillParser, ratesFlowable, orderDealerStreams);
  }
}
