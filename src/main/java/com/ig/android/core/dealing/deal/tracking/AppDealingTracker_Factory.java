/*
 * Supplies AppDealingTracker instances to Dagger. get() reads the name, tracker and mapper from
 * their providers and passes them to create(), which builds a new tracker. Nothing is cached here,
 * so every get() returns a fresh object and asks each of the three providers again.
 */
package com.ig.android.core.dealing.deal.tracking;

import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDealingTracker_Factory<Model> implements Factory<AppDealingTracker<Model>> {
  private final Provider<String> nameProvider;

  private final Provider<DealingTracker> trackerProvider;

  private final Provider<AppDealingTrackingMapper<Model>> mapperProvider;

  public AppDealingTracker_Factory(Provider<String> nameProvider,
      Provider<DealingTracker> trackerProvider, Provider<AppDealingTrackingMapper<Model>> mapperProvider) {
    this.nameProvider = nameProvider;
    this.trackerProvider = trackerProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Static entry point for callers that already hold all three values and have no factory
   * instance.
   */
  public static <Model> AppDealingTracker<Model> create(String name, DealingTracker tracker,
      AppDealingTrackingMapper<Model> mapper) {
    return new AppDealingTracker<>(name, tracker, mapper);
  }

  @Override
  public AppDealingTracker<Model> get() {
    return create(nameProvider.get(), trackerProvider.get(), mapperProvider.get());
  }
}
