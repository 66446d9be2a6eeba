/*
 * Supplies the String from MtfDealModule.provideEpic for injection. The value is null-checked, so
 * a missing value fails with NullPointerException instead of injecting null.
 */
package com.ig.android.core.dealing.di.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MtfDealModule_ProvideEpicFactory implements Factory<String> {
  private final MtfDealModule module;

  public MtfDealModule_ProvideEpicFactory(MtfDealModule module) {
    this.module = module;
  }

  public static String provideEpic(MtfDealModule instance) {
    return Preconditions.checkNotNull(instance.provideEpic(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // Nothing is cached, and each get calls the module.
    return provideEpic(module);
  }
}
