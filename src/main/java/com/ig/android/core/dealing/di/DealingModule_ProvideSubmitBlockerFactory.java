/*
 * Supplies the SubmitsBlocker from DealingModule.provideSubmitBlocker, which takes no arguments; a
 * null result is rejected with a NullPointerException.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.SubmitsBlocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no static create method, so callers use the constructor, and each get() calls the module
 * again.
 */
public final class DealingModule_ProvideSubmitBlockerFactory implements Factory<SubmitsBlocker> {
  private final DealingModule module;

  public DealingModule_ProvideSubmitBlockerFactory(DealingModule module) {
    this.module = module;
  }

  @Override
  public SubmitsBlocker get() {
    return provideSubmitBlocker(module);
  }

  public static SubmitsBlocker provideSubmitBlocker(DealingModule instance) {
    return Preconditions.checkNotNull(instance.provideSubmitBlocker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
