/*
 * Provides the String bound by DealModule.provideEpic, takes no other dependencies and fails with
 * a NullPointerException if the module returns null; with no create method, it is built only
 * through its constructor.
 */
package com.ig.android.core.dealing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealModule_ProvideEpicFactory implements Factory<String> {
  private final DealModule module;

  public DealModule_ProvideEpicFactory(DealModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEpic(module);
  }

  public static String provideEpic(DealModule instance) {
    return Preconditions.checkNotNull(instance.provideEpic(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
