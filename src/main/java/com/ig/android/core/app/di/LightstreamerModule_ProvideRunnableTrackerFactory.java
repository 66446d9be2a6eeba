/*
 * Supplies a RunnableTracker by calling the LightstreamerModule's provideRunnableTracker on each
 * get() call and rejecting a null result.
 */
package com.ig.android.core.app.di;

import com.ig.lightstreamer.tracker.RunnableTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LightstreamerModule_ProvideRunnableTrackerFactory implements Factory<RunnableTracker> {
  private final LightstreamerModule module;

  public LightstreamerModule_ProvideRunnableTrackerFactory(LightstreamerModule module) {
    this.module = module;
  }

  public static LightstreamerModule_ProvideRunnableTrackerFactory create(
      LightstreamerModule module) {
    return new LightstreamerModule_ProvideRunnableTrackerFactory(module);
  }

  public static RunnableTracker provideRunnableTracker(LightstreamerModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideRunnableTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RunnableTracker get() {
    // Each call goes back to the module, because this factory keeps no tracker between calls.
    return provideRunnableTracker(module);
  }
}
