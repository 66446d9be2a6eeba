/*
 * Supplies the help-guide availability flag as a Boolean by calling the ConfiguratorsModule on
 * each get().
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;

public final class ConfiguratorsModule_ProvideHelpGuideAvailableFactory implements Factory<Boolean> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideHelpGuideAvailableFactory(ConfiguratorsModule module) {
    this.module = module;
  }

  public static ConfiguratorsModule_ProvideHelpGuideAvailableFactory create(
      ConfiguratorsModule module) {
    return new ConfiguratorsModule_ProvideHelpGuideAvailableFactory(module);
  }

  public static boolean provideHelpGuideAvailable(ConfiguratorsModule instance) {
    // A primitive boolean cannot be null, so unlike the object bindings no checkNotNull wraps this
    // call, and get() autoboxes the value.
    return instance.provideHelpGuideAvailable();
  }

  @Override
  public Boolean get() {
    return provideHelpGuideAvailable(module);
  }
}
