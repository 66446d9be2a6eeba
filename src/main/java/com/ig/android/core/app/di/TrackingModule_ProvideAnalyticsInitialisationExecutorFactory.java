/*
 * Supplies the Executor that TrackingModule provides for analytics initialisation; the module
 * method takes no inputs, so this factory stores only the module and calls it on each get().
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class TrackingModule_ProvideAnalyticsInitialisationExecutorFactory implements Factory<Executor> {
  private final TrackingModule module;

  public TrackingModule_ProvideAnalyticsInitialisationExecutorFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideAnalyticsInitialisationExecutor(module);
  }

  public static TrackingModule_ProvideAnalyticsInitialisationExecutorFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvideAnalyticsInitialisationExecutorFactory(module);
  }

  public static Executor provideAnalyticsInitialisationExecutor(TrackingModule instance) {
    // A null Executor is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAnalyticsInitialisationExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
