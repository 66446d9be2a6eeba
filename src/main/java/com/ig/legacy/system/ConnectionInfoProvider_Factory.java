/*
 * Dagger factory that builds a new ConnectionInfoProvider on every get() call. The create method
 * only wraps the two providers. The newInstance method constructs the provider directly from
 * services that are already resolved.
 */
package com.ig.legacy.system;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionInfoProvider_Factory implements Factory<ConnectionInfoProvider> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public ConnectionInfoProvider_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public ConnectionInfoProvider get() {
    // Both providers are read here, at call time, rather than in the constructor, and nothing is
    // cached, so each call yields a separate instance.
    return newInstance(connectivityManagerProvider.get(), telephonyManagerProvider.get());
  }

  public static ConnectionInfoProvider_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new ConnectionInfoProvider_Factory(connectivityManagerProvider, telephonyManagerProvider);
  }

  public static ConnectionInfoProvider newInstance(
      ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
    return new ConnectionInfoProvider(connectivityManager, telephonyManager);
  }
}
