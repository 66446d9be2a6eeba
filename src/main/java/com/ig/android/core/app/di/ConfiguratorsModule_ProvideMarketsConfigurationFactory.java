/*
 * Supplies the MarketsConfiguration by calling the ConfiguratorsModule on every get() call and
 * rejecting a null result.
 */
package com.ig.android.core.app.di;

import com.zenmeria.android.markets.MarketsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfiguratorsModule_ProvideMarketsConfigurationFactory implements Factory<MarketsConfiguration> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideMarketsConfigurationFactory(ConfiguratorsModule module) {
    this.module = module;
  }

  public static ConfiguratorsModule_ProvideMarketsConfigurationFactory create(
      ConfiguratorsModule module) {
    return new ConfiguratorsModule_ProvideMarketsConfigurationFactory(module);
  }

  public static MarketsConfiguration provideMarketsConfiguration(ConfiguratorsModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so dependents never see null from here.
    return Preconditions.checkNotNull(instance.provideMarketsConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MarketsConfiguration get() {
    // The factory keeps no copy, so each call reaches the module again.
    return provideMarketsConfiguration(module);
  }
}
