/*
 * Dagger factory whose get asks the module for a CompositeFutureTerminator on every call, with no
 * dependencies to resolve. A null from the module raises a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.ig.legacy.di;

import com.ig.legacy.utils.core.concurrent.CompositeFutureTerminator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyAppModule_ProvideCompositeFutureTerminatorFactory implements Factory<CompositeFutureTerminator> {
  private final LegacyAppModule module;

  public LegacyAppModule_ProvideCompositeFutureTerminatorFactory(LegacyAppModule module) {
    this.module = module;
  }

  @Override
  public CompositeFutureTerminator get() {
    return provideCompositeFutureTerminator(module);
  }

  public static CompositeFutureTerminator provideCompositeFutureTerminator(LegacyAppModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeFutureTerminator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
