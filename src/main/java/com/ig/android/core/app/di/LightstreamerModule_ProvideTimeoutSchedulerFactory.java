/*
 * Supplies a ScheduledExecutorService from the module's provideTimeoutScheduler and needs no other
 * dependencies. Each get() calls the module again, so sharing one executor depends on the module
 * or on scoping where this factory is used.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class LightstreamerModule_ProvideTimeoutSchedulerFactory implements Factory<ScheduledExecutorService> {
  private final LightstreamerModule module;

  public LightstreamerModule_ProvideTimeoutSchedulerFactory(LightstreamerModule module) {
    this.module = module;
  }

  public static LightstreamerModule_ProvideTimeoutSchedulerFactory create(
      LightstreamerModule module) {
    return new LightstreamerModule_ProvideTimeoutSchedulerFactory(module);
  }

  public static ScheduledExecutorService provideTimeoutScheduler(LightstreamerModule instance) {
    // Throws NullPointerException with this message if the module returns no executor.
    return Preconditions.checkNotNull(instance.provideTimeoutScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScheduledExecutorService get() {
    return provideTimeoutScheduler(module);
  }
}
