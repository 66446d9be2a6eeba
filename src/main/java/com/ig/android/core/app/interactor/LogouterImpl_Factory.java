/*
 * Creates LogouterImpl objects from four dependencies: an AuthenticatorFacade, a SessionTracker,
 * an AppNavigator and a Context. get() asks each provider once, in constructor order, and passes
 * the values to newInstance, which calls the constructor directly.
 */
package com.ig.android.core.app.interactor;

import android.content.Context;

import com.ig.android.core.app.navigation.AppNavigator;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogouterImpl_Factory implements Factory<LogouterImpl> {
  private final Provider<AuthenticatorFacade> facadeProvider;

  private final Provider<SessionTracker> trackerProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public LogouterImpl_Factory(Provider<AuthenticatorFacade> facadeProvider,
      Provider<SessionTracker> trackerProvider, Provider<AppNavigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.facadeProvider = facadeProvider;
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogouterImpl get() {
    // Evaluation runs left to right, so the facade provider is called first and the Context
    // provider last. A provider that throws stops the build before the later providers are asked.
    return newInstance(facadeProvider.get(), trackerProvider.get(), navigatorProvider.get(), contextProvider.get());
  }

  public static LogouterImpl newInstance(AuthenticatorFacade facade, SessionTracker tracker,
      AppNavigator navigator, Context context) {
    return new LogouterImpl(facade, tracker, navigator, context);
  }
}
