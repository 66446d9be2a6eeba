/*
 * Builds AdvancedDealingInputMapper objects. The constructor stores two providers. Each get()
 * takes one DealPreferencesStorage and one DefaultAdvancedDealingOptionsProvider from them and
 * passes both to newInstance, which calls the mapper's constructor.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedDealingInputMapper_Factory implements Factory<AdvancedDealingInputMapper> {
  private final Provider<DealPreferencesStorage> dealPreferencesStorageProvider;

  private final Provider<DefaultAdvancedDealingOptionsProvider> defaultOptionsProviderProvider;

  public AdvancedDealingInputMapper_Factory(
      Provider<DealPreferencesStorage> dealPreferencesStorageProvider,
      Provider<DefaultAdvancedDealingOptionsProvider> defaultOptionsProviderProvider) {
    this.dealPreferencesStorageProvider = dealPreferencesStorageProvider;
    this.defaultOptionsProviderProvider = defaultOptionsProviderProvider;
  }

  @Override
  public AdvancedDealingInputMapper get() {
    // Both providers are asked again on every call, so each get() returns a new mapper rather than
    // a cached one.
    return newInstance(dealPreferencesStorageProvider.get(), defaultOptionsProviderProvider.get());
  }

  /**
   * Lets code that already holds both dependencies build a mapper without going through providers.
   */
  public static AdvancedDealingInputMapper newInstance(
      DealPreferencesStorage dealPreferencesStorage, DefaultAdvancedDealingOptionsProvider defaultOptionsProvider) {
    return new AdvancedDealingInputMapper(dealPreferencesStorage, defaultOptionsProvider);
  }
}
