/*
 * Creates DealingTabsFactory objects from five injected dependencies: mode, dealing configuration,
 * market properties, account info and the JapaneseTicketsEnabledProvider. create wraps the
 * providers in a factory, get resolves them, and newInstance passes the values to the constructor
 * in that same order.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider;
import com.ig.android.core.dealing.markets.data.MarketProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingTabsFactory_Factory implements Factory<DealingTabsFactory> {
  private final Provider<Mode> modeProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<MarketProperties> marketPropertiesProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider;

  /**
   * Stores the providers without resolving them. A null provider is not caught here; it only fails
   * with a NullPointerException when get is called.
   */
  public DealingTabsFactory_Factory(Provider<Mode> modeProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<MarketProperties> marketPropertiesProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider) {
    this.modeProvider = modeProvider;
    this.configurationProvider = configurationProvider;
    this.marketPropertiesProvider = marketPropertiesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.japaneseTicketsProvider = japaneseTicketsProvider;
  }

  @Override
  public DealingTabsFactory get() {
    // Each call resolves all five providers again, in argument order from mode to the
    // Japanese-tickets provider. Unscoped bindings therefore give a new set of dependencies to
    // each DealingTabsFactory.
    return newInstance(modeProvider.get(), configurationProvider.get(), marketPropertiesProvider.get(), accountInfoProvider.get(), japaneseTicketsProvider.get());
  }

  public static DealingTabsFactory_Factory create(Provider<Mode> modeProvider,
      Provider<DealingConfiguration> configurationProvider,
      Provider<MarketProperties> marketPropertiesProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<JapaneseTicketsEnabledProvider> japaneseTicketsProvider) {
    return new DealingTabsFactory_Factory(modeProvider, configurationProvider, marketPropertiesProvider, accountInfoProvider, japaneseTicketsProvider);
  }

  /**
   * Builds a DealingTabsFactory directly from resolved values, with no checks, for callers that
   * already hold the dependencies.
   */
  public static DealingTabsFactory newInstance(Mode mode, DealingConfiguration configuration,
      MarketProperties marketProperties, DealingAccountInfoProvider accountInfoProvider,
      JapaneseTicketsEnabledProvider japaneseTicketsProvider) {
    return new DealingTabsFactory(mode, configuration, marketProperties, accountInfoProvider, japaneseTicketsProvider);
  }
}
