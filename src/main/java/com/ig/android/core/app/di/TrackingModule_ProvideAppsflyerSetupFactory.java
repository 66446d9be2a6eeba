/*
 * Supplies an AppsFlyerSetup to Dagger by calling TrackingModule.provideAppsflyerSetup on each
 * get(), with no other dependencies.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvideAppsflyerSetupFactory implements Factory<AppsFlyerSetup> {
  private final TrackingModule module;

  public TrackingModule_ProvideAppsflyerSetupFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerSetup get() {
    return provideAppsflyerSetup(module);
  }

  public static TrackingModule_ProvideAppsflyerSetupFactory create(TrackingModule module) {
    return new TrackingModule_ProvideAppsflyerSetupFactory(module);
  }

  public static AppsFlyerSetup provideAppsflyerSetup(TrackingModule instance) {
    AppsFlyerSetup appsFlyerSetup = instance.provideAppsflyerSetup();
    // A null from the module raises a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(appsFlyerSetup, "Cannot return null from a non-@Nullable @Provides method");
  }
}
