/*
 * Builds MarketItemPopUpMenuPresenter objects from four dependencies: account info, markets
 * configuration, market properties and a navigator. Each is held as a provider and resolved only
 * inside get(), so a new presenter is assembled on every call. create() and the public constructor
 * store the same four providers. newInstance lets code that already holds the four values skip the
 * providers.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.ig.android.core.dealing.markets.data.MarketProperties;
import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.MarketsConfiguration;
import com.zenmeria.android.markets.presentation.MarketsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketItemPopUpMenuPresenter_Factory
    implements Factory<MarketItemPopUpMenuPresenter> {
  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  private final Provider<MarketsConfiguration> configurationProvider;

  private final Provider<MarketProperties> propertiesProvider;

  private final Provider<MarketsNavigator> navigatorProvider;

  public MarketItemPopUpMenuPresenter_Factory(
      Provider<MarketsAccountInfoProvider> accountInfoProvider,
      Provider<MarketsConfiguration> configurationProvider,
      Provider<MarketProperties> propertiesProvider,
      Provider<MarketsNavigator> navigatorProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.configurationProvider = configurationProvider;
    this.propertiesProvider = propertiesProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The providers are read in constructor order: account info, configuration, properties,
   * navigator. Swapping two arguments of the same type would not be caught by the compiler, but
   * these four types differ, so a wrong order fails to compile.
   */
  @Override
  public MarketItemPopUpMenuPresenter get() {
    return newInstance(
        accountInfoProvider.get(),
        configurationProvider.get(),
        propertiesProvider.get(),
        navigatorProvider.get());
  }

  /**
   * Takes its arguments in the same order as the constructor and simply forwards them.
   */
  public static MarketItemPopUpMenuPresenter_Factory create(
      Provider<MarketsAccountInfoProvider> accountInfoProvider,
      Provider<MarketsConfiguration> configurationProvider,
      Provider<MarketProperties> propertiesProvider,
      Provider<MarketsNavigator> navigatorProvider) {
    return new MarketItemPopUpMenuPresenter_Factory(
        accountInfoProvider, configurationProvider, propertiesProvider, navigatorProvider);
  }

  /**
   * The parameter order matches the presenter constructor exactly; get() relies on this when it
   * passes its resolved values straight through.
   */
  public static MarketItemPopUpMenuPresenter newInstance(
      MarketsAccountInfoProvider accountInfoProvider,
      MarketsConfiguration configuration,
      MarketProperties marketProperties,
      MarketsNavigator navigator) {
    return new MarketItemPopUpMenuPresenter(
        accountInfoProvider, configuration, marketProperties, navigator);
  }
}
