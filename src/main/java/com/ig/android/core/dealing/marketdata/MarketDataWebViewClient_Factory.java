/*
 * Builds MarketDataWebViewClient objects by combining a MarketDataPresenter, a Jackson
 * ObjectMapper and a UriParser. create stores the three providers in a new factory. Each get call
 * takes one value from each provider and hands them to newInstance, which calls the client's
 * constructor.
 */
package com.ig.android.core.dealing.marketdata;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.dealing.marketdata.presentation.MarketDataPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataWebViewClient_Factory implements Factory<MarketDataWebViewClient> {
  private final Provider<MarketDataPresenter> presenterProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<UriParser> parserProvider;

  public MarketDataWebViewClient_Factory(Provider<MarketDataPresenter> presenterProvider,
      Provider<ObjectMapper> mapperProvider, Provider<UriParser> parserProvider) {
    this.presenterProvider = presenterProvider;
    this.mapperProvider = mapperProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public MarketDataWebViewClient get() {
    // Providers are queried left to right: presenter, mapper, then parser. Any scoping or caching
    // of these values depends on the providers themselves.
    return newInstance(presenterProvider.get(), mapperProvider.get(), parserProvider.get());
  }

  public static MarketDataWebViewClient_Factory create(
      Provider<MarketDataPresenter> presenterProvider, Provider<ObjectMapper> mapperProvider,
      Provider<UriParser> parserProvider) {
    return new MarketDataWebViewClient_Factory(presenterProvider, mapperProvider, parserProvider);
  }

  /**
   * Static so tests or other factories can build a client from ready-made dependencies.
   */
  public static MarketDataWebViewClient newInstance(MarketDataPresenter presenter,
      ObjectMapper mapper, UriParser parser) {
    return new MarketDataWebViewClient(presenter, mapper, parser);
  }
}
