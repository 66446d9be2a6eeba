/*
 * Supplies CreateOrderViewDataParser objects by resolving a good-till parser, account info and a
 * rates Flowable from their providers on each get(). The three values are passed to the parser
 * constructor. The static create wraps three providers in a new factory, and newInstance builds a
 * parser directly from concrete values.
 */
package com.ig.android.core.dealing.deal.order.create;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillParser;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CreateOrderViewDataParser_Factory implements Factory<CreateOrderViewDataParser> {
  private final Provider<GoodTillParser> goodTillParserProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * The wildcard type lets a Flowable of any Rates subtype be bound. The Flowable is only passed
   * on and is never subscribed to here.
   */
  private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;

  public CreateOrderViewDataParser_Factory(Provider<GoodTillParser> goodTillParserProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider) {
    this.goodTillParserProvider = goodTillParserProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.ratesFlowableProvider = ratesFlowableProvider;
  }

  @Override
  public CreateOrderViewDataParser get() {
    return newInstance(goodTillParserProvider.get(), accountInfoProvider.get(), ratesFlowableProvider.get());
  }

  public static CreateOrderViewDataParser_Factory create(
      Provider<GoodTillParser> goodTillParserProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider) {
    return new CreateOrderViewDataParser_Factory(goodTillParserProvider, accountInfoProvider, ratesFlowableProvider);
  }

  public static CreateOrderViewDataParser newInstance(GoodTillParser goodTillParser,
      DealingAccountInfoProvider accountInfo, Flowable<? extends Rates> ratesFlowable) {
    return new CreateOrderViewDataParser(goodTillParser, accountInfo, ratesFlowable);
  }
}
