/*
 * Builds DeeplinkSessionRefreshInteractor objects for Dagger from a SessionDetailsProvider and an
 * AuthenticatorFacade. The static create method only stores the two providers. Each get call then
 * asks both providers for a value and passes the results to newInstance, which calls the
 * interactor's constructor with the session details first and the authenticator second.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkSessionRefreshInteractor_Factory implements Factory<DeeplinkSessionRefreshInteractor> {
  /**
   * Holds a Provider of SessionDetailsProvider rather than the details provider itself; get is
   * called on it each time an interactor is built.
   */
  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  public DeeplinkSessionRefreshInteractor_Factory(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<AuthenticatorFacade> authenticatorProvider) {
    this.sessionDetailsProvider = sessionDetailsProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  public static DeeplinkSessionRefreshInteractor newInstance(
      SessionDetailsProvider sessionDetailsProvider, AuthenticatorFacade authenticator) {
    return new DeeplinkSessionRefreshInteractor(sessionDetailsProvider, authenticator);
  }

  public static DeeplinkSessionRefreshInteractor_Factory create(
      Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<AuthenticatorFacade> authenticatorProvider) {
    return new DeeplinkSessionRefreshInteractor_Factory(sessionDetailsProvider, authenticatorProvider);
  }

  @Override
  public DeeplinkSessionRefreshInteractor get() {
    return newInstance(sessionDetailsProvider.get(), authenticatorProvider.get());
  }
}
