/*
 * Exposes the module's current version as an Integer binding.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;

public final class MigrationsModule_ProvideCurrentVersionFactory implements Factory<Integer> {
  private final MigrationsModule module;

  public MigrationsModule_ProvideCurrentVersionFactory(MigrationsModule module) {
    this.module = module;
  }

  public static int provideCurrentVersion(MigrationsModule instance) {
    return instance.provideCurrentVersion();
  }

  @Override
  public Integer get() {
    // provideCurrentVersion yields a primitive int, so no null check is needed; autoboxing turns
    // it into Integer for Factory<Integer>.
    return provideCurrentVersion(module);
  }
}
