/*
 * Supplies an AppDynamicsSetup to Dagger by calling TrackingModule.provideAppDynamicsSetup each
 * time get() runs, with no dependencies of its own.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvideAppDynamicsSetupFactory implements Factory<AppDynamicsSetup> {
  private final TrackingModule module;

  public TrackingModule_ProvideAppDynamicsSetupFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public AppDynamicsSetup get() {
    return provideAppDynamicsSetup(module);
  }

  public static TrackingModule_ProvideAppDynamicsSetupFactory create(TrackingModule module) {
    return new TrackingModule_ProvideAppDynamicsSetupFactory(module);
  }

  public static AppDynamicsSetup provideAppDynamicsSetup(TrackingModule instance) {
    AppDynamicsSetup appDynamicsSetup = instance.provideAppDynamicsSetup();
    // A null from the module fails with a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(appDynamicsSetup, "Cannot return null from a non-@Nullable @Provides method");
  }
}
