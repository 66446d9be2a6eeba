/*
 * Supplies the live-prices availability flag as a Boolean by calling the ConfiguratorsModule on
 * each get(). The factory has no create method, so it is built through its constructor.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;

public final class ConfiguratorsModule_ProvideLivePricesAvailableFactory implements Factory<Boolean> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideLivePricesAvailableFactory(ConfiguratorsModule module) {
    this.module = module;
  }

  public static boolean provideLivePricesAvailable(ConfiguratorsModule instance) {
    return instance.provideLivePricesAvailable();
  }

  @Override
  public Boolean get() {
    return provideLivePricesAvailable(module);
  }
}
