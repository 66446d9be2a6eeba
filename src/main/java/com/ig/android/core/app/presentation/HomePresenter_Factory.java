/*
 * Builds HomePresenter objects for Dagger from four providers: an app tracker, in-app update
 * storage, a Boolean flag and a BottomNavigationEnabledProvider. Each get call reads all four
 * providers and passes their values to newInstance in constructor order.
 */
package com.ig.android.core.app.presentation;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.app.tracking.trackers.AppTracker;
import com.ig.android.core.app.updateapp.InAppUpdatesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<AppTracker> trackerProvider;

  private final Provider<InAppUpdatesStorage> storageProvider;

  /**
   * The flag is supplied boxed as a Boolean, but the presenter takes a primitive boolean.
   */
  private final Provider<Boolean> enabledFlagProvider;

  private final Provider<BottomNavigationEnabledProvider> navigationProvider;

  public HomePresenter_Factory(Provider<AppTracker> trackerProvider,
      Provider<InAppUpdatesStorage> storageProvider, Provider<Boolean> enabledFlagProvider,
      Provider<BottomNavigationEnabledProvider> navigationProvider) {
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
    this.enabledFlagProvider = enabledFlagProvider;
    this.navigationProvider = navigationProvider;
  }

  public static HomePresenter newInstance(AppTracker tracker, InAppUpdatesStorage storage,
      boolean enabledFlag, BottomNavigationEnabledProvider navigation) {
    return new HomePresenter(tracker, storage, enabledFlag, navigation);
  }

  @Override
  public HomePresenter get() {
    // The Boolean from enabledFlagProvider is unboxed when it is passed to newInstance, so a null
    // from that provider would throw a NullPointerException here.
    return newInstance(trackerProvider.get(), storageProvider.get(), enabledFlagProvider.get(), navigationProvider.get());
  }
}
