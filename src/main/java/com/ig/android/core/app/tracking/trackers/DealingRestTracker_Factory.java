/*
 * Assembles DealingRestTracker from six inputs: a DealClientStatsApi, a build config wrapper,
 * Android's TelephonyManager and ConnectivityManager, a Lightstreamer endpoint source and session
 * details. The factory stores one provider per input. create() wraps them without resolving
 * anything, get() resolves all six, and newInstance forwards the values to the constructor. The
 * built tracker is in turn the last constructor argument of DealingTrackerImpl.
 */
package com.ig.android.core.app.tracking.trackers;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.ig.android.core.app.AndroidBuildConfigWrapper;
import com.ig.android.core.app.interactor.LightstreamerEndpointProvider;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingRestTracker_Factory implements Factory<DealingRestTracker> {
  /**
   * DealClientStatsApi is used without an import, so it is a type in this same trackers package.
   */
  private final Provider<DealClientStatsApi> apiProvider;

  private final Provider<AndroidBuildConfigWrapper> buildConfigProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<LightstreamerEndpointProvider> endpointProvider;

  /**
   * Uses the session.interactor SessionDetailsProvider, the same type DealingTrackerImpl takes,
   * not the com.ig.core.session one that NewtEnabledProvider takes.
   */
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  public DealingRestTracker_Factory(
      Provider<DealClientStatsApi> apiProvider,
      Provider<AndroidBuildConfigWrapper> buildConfigProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    this.apiProvider = apiProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.endpointProvider = endpointProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
  }

  @Override
  public DealingRestTracker get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order. If one throws, the later ones are not queried and no tracker is built.
    return newInstance(
        apiProvider.get(),
        buildConfigProvider.get(),
        telephonyManagerProvider.get(),
        connectivityManagerProvider.get(),
        endpointProvider.get(),
        sessionDetailsProvider.get());
  }

  public static DealingRestTracker_Factory create(
      Provider<DealClientStatsApi> apiProvider,
      Provider<AndroidBuildConfigWrapper> buildConfigProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LightstreamerEndpointProvider> endpointProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    return new DealingRestTracker_Factory(
        apiProvider,
        buildConfigProvider,
        telephonyManagerProvider,
        connectivityManagerProvider,
        endpointProvider,
        sessionDetailsProvider);
  }

  /**
   * Lets callers that already hold the six values build the tracker directly, with no provider
   * lookups.
   */
  public static DealingRestTracker newInstance(
      DealClientStatsApi api,
      AndroidBuildConfigWrapper buildConfig,
      TelephonyManager telephonyManager,
      ConnectivityManager connectivityManager,
      LightstreamerEndpointProvider endpointProvider,
      SessionDetailsProvider sessionDetailsProvider) {
    return new DealingRestTracker(
        api,
        buildConfig,
        telephonyManager,
        connectivityManager,
        endpointProvider,
        sessionDetailsProvider);
  }
}
