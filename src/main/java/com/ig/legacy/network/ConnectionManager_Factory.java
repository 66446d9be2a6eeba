/*
 * Dagger Factory that builds a ConnectionManager from a NetworkConnectionObserver fetched from its
 * provider.
 */
package com.ig.legacy.network;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  public ConnectionManager_Factory(Provider<NetworkConnectionObserver> observerProvider) {
    this.observerProvider = observerProvider;
  }

  public static ConnectionManager newInstance(NetworkConnectionObserver observer) {
    return new ConnectionManager(observer);
  }

  @Override public ConnectionManager get() {
    // A new ConnectionManager is constructed on every call, with a freshly fetched observer.
    return newInstance(observerProvider.get());
  }
}
