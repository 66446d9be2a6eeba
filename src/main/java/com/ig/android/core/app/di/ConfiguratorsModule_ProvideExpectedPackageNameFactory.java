/*
 * Supplies the expected package name String from the ConfiguratorsModule on each get() call and
 * rejects null.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfiguratorsModule_ProvideExpectedPackageNameFactory implements Factory<String> {
  private final ConfiguratorsModule module;

  /**
   * This class has no static create method, so this constructor is the only way to build the
   * factory.
   */
  public ConfiguratorsModule_ProvideExpectedPackageNameFactory(ConfiguratorsModule module) {
    this.module = module;
  }

  public static String provideExpectedPackageName(ConfiguratorsModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExpectedPackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideExpectedPackageName(module);
  }
}
