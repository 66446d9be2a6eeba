/*
 * Dagger factory for WhatsNewShowcaseEnabledProvider, which is constructed from an
 * AppInstalledFromUpdateProvider and a ShowcaseStorage. Each get() resolves both providers and
 * passes the results to newInstance, which calls the constructor.
 */
package com.ig.android.core.app.whatsnew.showcase;

import com.ig.android.core.app.updateapp.AppInstalledFromUpdateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewShowcaseEnabledProvider_Factory
    implements Factory<WhatsNewShowcaseEnabledProvider> {
  private final Provider<AppInstalledFromUpdateProvider> providerProvider;

  private final Provider<ShowcaseStorage> storageProvider;

  public WhatsNewShowcaseEnabledProvider_Factory(
      Provider<AppInstalledFromUpdateProvider> providerProvider,
      Provider<ShowcaseStorage> storageProvider) {
    this.providerProvider = providerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WhatsNewShowcaseEnabledProvider get() {
    // Dependencies are resolved in constructor order, with the app-install provider first and the
    // storage second.
    return newInstance(providerProvider.get(), storageProvider.get());
  }

  public static WhatsNewShowcaseEnabledProvider newInstance(
      AppInstalledFromUpdateProvider provider, ShowcaseStorage storage) {
    return new WhatsNewShowcaseEnabledProvider(provider, storage);
  }
}
