/*
 * Supplies MtfItemPresenter instances by resolving providers for the net-change parser, the
 * percentage-change parser and the markets navigator. get() pulls one object from each provider on
 * every call and forwards them, in that order, to newInstance, which invokes the presenter
 * constructor. create() wraps the three providers in a new factory without resolving any of them.
 */
package com.zenmeria.android.markets.mtf;

import com.zenmeria.android.markets.presentation.MarketsNavigator;
import com.zenmeria.android.markets.presentation.helpers.NetChangeParser;
import com.zenmeria.android.markets.presentation.helpers.PCTChangeParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfItemPresenter_Factory implements Factory<MtfItemPresenter> {
  private final Provider<NetChangeParser> netChangeParserProvider;

  private final Provider<PCTChangeParser> pctChangeParserProvider;

  private final Provider<MarketsNavigator> marketsNavigatorProvider;

  public MtfItemPresenter_Factory(
      Provider<NetChangeParser> netChangeParserProvider,
      Provider<PCTChangeParser> pctChangeParserProvider,
      Provider<MarketsNavigator> marketsNavigatorProvider) {
    this.netChangeParserProvider = netChangeParserProvider;
    this.pctChangeParserProvider = pctChangeParserProvider;
    this.marketsNavigatorProvider = marketsNavigatorProvider;
  }

  @Override
  public MtfItemPresenter get() {
    return newInstance(
        netChangeParserProvider.get(), pctChangeParserProvider.get(), marketsNavigatorProvider.get());
  }

  public static MtfItemPresenter_Factory create(
      Provider<NetChangeParser> netChangeParserProvider,
      Provider<PCTChangeParser> pctChangeParserProvider,
      Provider<MarketsNavigator> marketsNavigatorProvider) {
    return new MtfItemPresenter_Factory(
        netChangeParserProvider, pctChangeParserProvider, marketsNavigatorProvider);
  }

  /**
   * Can be called with ready parsers and a navigator, bypassing the providers. Each call returns a
   * new presenter.
   */
  public static MtfItemPresenter newInstance(
      NetChangeParser netChangeParser, PCTChangeParser pctChangeParser, MarketsNavigator marketsNavigator) {
    return new MtfItemPresenter(netChangeParser, pctChangeParser, marketsNavigator);
  }
}
