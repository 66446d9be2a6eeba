/*
 * Creates NewtEnabledProvider objects from a SessionDetailsProvider supplied through Dagger. get()
 * resolves that dependency and delegates construction to newInstance.
 */
package com.ig.android.core.app.tracking;

import com.ig.core.session.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewtEnabledProvider_Factory implements Factory<NewtEnabledProvider> {
  /**
   * This SessionDetailsProvider comes from com.ig.core.session. It is not the interactor-package
   * type that the dealing tracker factories take.
   */
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  public NewtEnabledProvider_Factory(Provider<SessionDetailsProvider> sessionDetailsProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
  }

  @Override
  public NewtEnabledProvider get() {
    // A fresh NewtEnabledProvider is built on every call around whatever the injected provider
    // returns.
    return newInstance(sessionDetailsProvider.get());
  }

  public static NewtEnabledProvider_Factory create(
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    return new NewtEnabledProvider_Factory(sessionDetailsProvider);
  }

  public static NewtEnabledProvider newInstance(SessionDetailsProvider sessionDetailsProvider) {
    return new NewtEnabledProvider(sessionDetailsProvider);
  }
}
