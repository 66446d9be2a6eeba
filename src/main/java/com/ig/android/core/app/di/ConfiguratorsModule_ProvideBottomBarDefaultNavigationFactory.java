/*
 * Supplies the bottom-bar default-navigation flag as a Boolean by calling the ConfiguratorsModule
 * each time get() runs.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;

public final class ConfiguratorsModule_ProvideBottomBarDefaultNavigationFactory implements Factory<Boolean> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideBottomBarDefaultNavigationFactory(
      ConfiguratorsModule module) {
    this.module = module;
  }

  public static ConfiguratorsModule_ProvideBottomBarDefaultNavigationFactory create(
      ConfiguratorsModule module) {
    return new ConfiguratorsModule_ProvideBottomBarDefaultNavigationFactory(module);
  }

  public static boolean provideBottomBarDefaultNavigation(ConfiguratorsModule instance) {
    // The primitive boolean is returned as is, so there is no null check, and get() autoboxes it.
    return instance.provideBottomBarDefaultNavigation();
  }

  @Override
  public Boolean get() {
    return provideBottomBarDefaultNavigation(module);
  }
}
