/*
 * Creates RefreshingPresenter objects for Dagger from a single SessionDetailsProvider dependency.
 */
package com.ig.android.core.app;

import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshingPresenter_Factory implements Factory<RefreshingPresenter> {
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  public RefreshingPresenter_Factory(Provider<SessionDetailsProvider> sessionDetailsProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
  }

  @Override
  public RefreshingPresenter get() {
    // The session details provider is resolved on each call, and newInstance lets callers build a
    // presenter directly without going through a Provider.
    return newInstance(sessionDetailsProvider.get());
  }

  public static RefreshingPresenter newInstance(SessionDetailsProvider sessionDetailsProvider) {
    return new RefreshingPresenter(sessionDetailsProvider);
  }
}
