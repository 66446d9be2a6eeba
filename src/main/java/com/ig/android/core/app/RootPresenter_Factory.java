/*
 * Produces RootPresenter objects for Dagger from three dependencies: session details, a user
 * credentials store and an app tracker. The constructor captures the providers once; get resolves
 * all three and passes them to newInstance, which calls the presenter constructor.
 */
package com.ig.android.core.app;

import com.ig.android.core.app.tracking.trackers.AppTracker;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.ig.android.core.session.persistence.UserCredentialsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootPresenter_Factory implements Factory<RootPresenter> {
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<UserCredentialsStore> credentialsStoreProvider;

  private final Provider<AppTracker> trackerProvider;

  public RootPresenter_Factory(Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<UserCredentialsStore> credentialsStoreProvider,
      Provider<AppTracker> trackerProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.credentialsStoreProvider = credentialsStoreProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RootPresenter get() {
    // Arguments resolve left to right, session details first, then the credentials store, then the
    // tracker, matching the constructor's parameter order.
    return newInstance(sessionDetailsProvider.get(), credentialsStoreProvider.get(), trackerProvider.get());
  }

  public static RootPresenter newInstance(SessionDetailsProvider sessionDetailsProvider,
      UserCredentialsStore credentialsStore, AppTracker tracker) {
    return new RootPresenter(sessionDetailsProvider, credentialsStore, tracker);
  }
}
