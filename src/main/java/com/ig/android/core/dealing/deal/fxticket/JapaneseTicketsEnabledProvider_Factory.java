/*
 * Dagger factory for JapaneseTicketsEnabledProvider. get() takes a LocaleProvider from the stored
 * provider and builds a new instance through newInstance.
 */
package com.ig.android.core.dealing.deal.fxticket;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JapaneseTicketsEnabledProvider_Factory implements Factory<JapaneseTicketsEnabledProvider> {
  private final Provider<LocaleProvider> providerProvider;

  public JapaneseTicketsEnabledProvider_Factory(Provider<LocaleProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public JapaneseTicketsEnabledProvider get() {
    return newInstance(providerProvider.get());
  }

  /**
   * Static shortcut that wraps the given LocaleProvider provider in a new factory. Each call
   * returns a separate factory object.
   */
  public static JapaneseTicketsEnabledProvider_Factory create(
      Provider<LocaleProvider> providerProvider) {
    return new JapaneseTicketsEnabledProvider_Factory(providerProvider);
  }

  /**
   * Builds the provider directly from a LocaleProvider that is already resolved.
   */
  public static JapaneseTicketsEnabledProvider newInstance(LocaleProvider localeProvider) {
    return new JapaneseTicketsEnabledProvider(localeProvider);
  }
}
