/*
 * Builds AccountsTrackerImpl from Analytics and a DarkModeTrackerImpl. The dark mode tracker is
 * the same concrete type that DarkModeTrackerImpl_Factory assembles from the frequency and time
 * trackers.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsTrackerImpl_Factory implements Factory<AccountsTrackerImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DarkModeTrackerImpl> darkModeTrackerProvider;

  public AccountsTrackerImpl_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<DarkModeTrackerImpl> darkModeTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.darkModeTrackerProvider = darkModeTrackerProvider;
  }

  @Override
  public AccountsTrackerImpl get() {
    // Analytics is resolved before the dark mode tracker, and a new tracker is created on every
    // call.
    return newInstance(analyticsProvider.get(), darkModeTrackerProvider.get());
  }

  public static AccountsTrackerImpl newInstance(
      Analytics analytics, DarkModeTrackerImpl darkModeTracker) {
    return new AccountsTrackerImpl(analytics, darkModeTracker);
  }
}
