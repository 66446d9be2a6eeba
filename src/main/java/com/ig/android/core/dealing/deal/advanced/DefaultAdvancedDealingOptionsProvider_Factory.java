/*
 * Builds DefaultAdvancedDealingOptionsProvider objects from four stored providers. Each get()
 * draws one value from each provider in declaration order and hands the values to newInstance,
 * which calls the constructor. The value from the String provider reaches the constructor as its
 * epic argument.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAdvancedDealingOptionsProvider_Factory implements Factory<DefaultAdvancedDealingOptionsProvider> {
  private final Provider<DealPreferencesStorage> dealPreferencesStorageProvider;

  private final Provider<DealingConfiguration> dealingConfigurationProvider;

  /**
   * Its value is passed on unchanged as the epic parameter of newInstance; the factory does not
   * check it.
   */
  private final Provider<String> stringProvider;

  private final Provider<MarketOrderAvailableProvider> marketOrderAvailableProvider;

  public DefaultAdvancedDealingOptionsProvider_Factory(
      Provider<DealPreferencesStorage> dealPreferencesStorageProvider,
      Provider<DealingConfiguration> dealingConfigurationProvider,
      Provider<String> stringProvider,
      Provider<MarketOrderAvailableProvider> marketOrderAvailableProvider) {
    this.dealPreferencesStorageProvider = dealPreferencesStorageProvider;
    this.dealingConfigurationProvider = dealingConfigurationProvider;
    this.stringProvider = stringProvider;
    this.marketOrderAvailableProvider = marketOrderAvailableProvider;
  }

  @Override
  public DefaultAdvancedDealingOptionsProvider get() {
    // All four providers are queried on each call, so every get() builds a fresh instance. If any
    // provider throws, no instance is built.
    return newInstance(dealPreferencesStorageProvider.get(), dealingConfigurationProvider.get(), stringProvider.get(), marketOrderAvailableProvider.get());
  }

  /**
   * The argument order here must match the constructor's parameter order. The argument types
   * differ from one another, so swapping any two arguments would fail to compile.
   */
  public static DefaultAdvancedDealingOptionsProvider newInstance(
      DealPreferencesStorage dealPreferencesStorage, DealingConfiguration dealingConfiguration,
      String epic, MarketOrderAvailableProvider marketOrderAvailableProvider) {
    return new DefaultAdvancedDealingOptionsProvider(dealPreferencesStorage, dealingConfiguration, epic, marketOrderAvailableProvider);
  }
}
