/*
 * Dagger factory that takes a HandlerDelayedScheduler from its provider and passes it to the
 * module, which returns it as a DelayedScheduler. get resolves the provider each time before
 * calling the module, and a null result raises a NullPointerException.
 */
package com.ig.legacy.di;

import com.ig.legacy.utils.android.DelayedScheduler;
import com.ig.legacy.utils.android.HandlerDelayedScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyAppModule_ProvideDelayedSchedulerFactory implements Factory<DelayedScheduler> {
  private final LegacyAppModule module;

  private final Provider<HandlerDelayedScheduler> schedulerProvider;

  public LegacyAppModule_ProvideDelayedSchedulerFactory(LegacyAppModule module,
      Provider<HandlerDelayedScheduler> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DelayedScheduler get() {
    return provideDelayedScheduler(module, schedulerProvider.get());
  }

  public static DelayedScheduler provideDelayedScheduler(LegacyAppModule instance,
      HandlerDelayedScheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideDelayedScheduler(scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
