/*
 * Supplies the professional-status flag as a Boolean from the ConfiguratorsModule on each get().
 * Because the value is primitive it needs no null check, and with no create method the factory is
 * built through its constructor.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;

public final class ConfiguratorsModule_ProvideProfessionalStatusConfigurationFactory implements Factory<Boolean> {
  private final ConfiguratorsModule module;

  public ConfiguratorsModule_ProvideProfessionalStatusConfigurationFactory(
      ConfiguratorsModule module) {
    this.module = module;
  }

  public static boolean provideProfessionalStatusConfiguration(ConfiguratorsModule instance) {
    return instance.provideProfessionalStatusConfiguration();
  }

  @Override
  public Boolean get() {
    return provideProfessionalStatusConfiguration(module);
  }
}
