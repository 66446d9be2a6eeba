/*
 * Builds a DealingTabsTitleProvider from a Mode, a DealingAccountInfoProvider and
 * MarketProperties. get resolves the providers and newInstance passes the values to the
 * constructor. All three are also inputs to DealingTabsFactory_Factory, so the titles and the tabs
 * can be fed from the same bindings.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.markets.data.MarketProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingTabsTitleProvider_Factory implements Factory<DealingTabsTitleProvider> {
  private final Provider<Mode> modeProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<MarketProperties> marketPropertiesProvider;

  public DealingTabsTitleProvider_Factory(Provider<Mode> modeProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<MarketProperties> marketPropertiesProvider) {
    this.modeProvider = modeProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.marketPropertiesProvider = marketPropertiesProvider;
  }

  @Override
  public DealingTabsTitleProvider get() {
    // Resolves mode, then account info, then market properties on every call; nothing is cached
    // between calls.
    return newInstance(modeProvider.get(), accountInfoProvider.get(), marketPropertiesProvider.get());
  }

  public static DealingTabsTitleProvider newInstance(Mode mode,
      DealingAccountInfoProvider accountInfoProvider, MarketProperties marketProperties) {
    return new DealingTabsTitleProvider(mode, accountInfoProvider, marketProperties);
  }
}
