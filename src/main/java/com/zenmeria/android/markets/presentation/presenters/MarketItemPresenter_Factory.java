/*
 * Builds MarketItemPresenter objects from a net-change parser, a percentage-change parser, a
 * navigator and an account-info source. The four providers are stored when the factory is
 * constructed, and on each get() call they are resolved in that same order and handed to
 * newInstance. A new presenter therefore comes out of each get(), while parser and navigator
 * sharing depends on the providers' own scoping.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.presentation.MarketsNavigator;
import com.zenmeria.android.markets.presentation.helpers.NetChangeParser;
import com.zenmeria.android.markets.presentation.helpers.PCTChangeParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketItemPresenter_Factory implements Factory<MarketItemPresenter> {
  private final Provider<NetChangeParser> netChangeParserProvider;

  private final Provider<PCTChangeParser> pctChangeParserProvider;

  private final Provider<MarketsNavigator> navigatorProvider;

  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  /**
   * The field names follow the parameter names one to one, so adding a dependency means updating
   * the constructor, create() and newInstance together.
   */
  public MarketItemPresenter_Factory(Provider<NetChangeParser> netChangeParserProvider,
      Provider<PCTChangeParser> pctChangeParserProvider,
      Provider<MarketsNavigator> navigatorProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    this.netChangeParserProvider = netChangeParserProvider;
    this.pctChangeParserProvider = pctChangeParserProvider;
    this.navigatorProvider = navigatorProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  /**
   * Each call resolves all four providers afresh, in constructor order, before building the
   * presenter.
   */
  @Override
  public MarketItemPresenter get() {
    return newInstance(netChangeParserProvider.get(), pctChangeParserProvider.get(), navigatorProvider.get(), accountInfoProvider.get());
  }

  public static MarketItemPresenter_Factory create(
      Provider<NetChangeParser> netChangeParserProvider, Provider<PCTChangeParser> pctChangeParserProvider,
      Provider<MarketsNavigator> navigatorProvider, Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    return new MarketItemPresenter_Factory(netChangeParserProvider, pctChangeParserProvider,
        navigatorProvider, accountInfoProvider);
  }

  /**
   * The argument order here must match the MarketItemPresenter constructor, because get() passes
   * its resolved values positionally.
   */
  public static MarketItemPresenter newInstance(
      NetChangeParser netChangeParser, PCTChangeParser pctChangeParser,
      MarketsNavigator navigator, MarketsAccountInfoProvider accountInfoProvider) {
    return new MarketItemPresenter(netChangeParser, pctChangeParser, navigator, accountInfoProvider);
  }
}
