/*
 * Builds ForceOpenNetOffInitializer objects for Dagger by combining a ForceOpenProvider with the
 * DealPreferencesStorage. get() pulls both from their providers and forwards them to newInstance.
 */
package com.ig.android.core.dealing.deal.forceopen;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceOpenNetOffInitializer_Factory implements Factory<ForceOpenNetOffInitializer> {
  /**
   * The doubled name pairs the dependency type, ForceOpenProvider, with the javax.inject Provider
   * that supplies it.
   */
  private final Provider<ForceOpenProvider> forceOpenProviderProvider;

  private final Provider<DealPreferencesStorage> storageProvider;

  public ForceOpenNetOffInitializer_Factory(Provider<ForceOpenProvider> forceOpenProviderProvider,
      Provider<DealPreferencesStorage> storageProvider) {
    this.forceOpenProviderProvider = forceOpenProviderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ForceOpenNetOffInitializer get() {
    // Both dependencies are looked up on every call, in constructor order.
    return newInstance(forceOpenProviderProvider.get(), storageProvider.get());
  }

  public static ForceOpenNetOffInitializer newInstance(ForceOpenProvider forceOpenProvider,
      DealPreferencesStorage storage) {
    return new ForceOpenNetOffInitializer(forceOpenProvider, storage);
  }
}
