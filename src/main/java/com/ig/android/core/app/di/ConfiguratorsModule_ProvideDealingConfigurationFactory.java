/*
 * Supplies the DealingConfiguration by calling the ConfiguratorsModule's
 * provideDealingConfiguration on each get() call.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.dealing.DealingConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfiguratorsModule_ProvideDealingConfigurationFactory implements Factory<DealingConfiguration> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideDealingConfigurationFactory(ConfiguratorsModule module) {
    this.module = module;
  }

  public static ConfiguratorsModule_ProvideDealingConfigurationFactory create(
      ConfiguratorsModule module) {
    return new ConfiguratorsModule_ProvideDealingConfigurationFactory(module);
  }

  public static DealingConfiguration provideDealingConfiguration(ConfiguratorsModule instance) {
    // checkNotNull turns a null configuration into a NullPointerException with this message, so
    // dependents only get a non-null value from this factory.
    return Preconditions.checkNotNull(instance.provideDealingConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealingConfiguration get() {
    // No result is stored, so each get() calls the module again.
    return provideDealingConfiguration(module);
  }
}
