/*
 * Sets the presenter and navigator fields of a SessionRefresherService through two separate static
 * helpers. The constructor ignores both providers and injectMembers changes nothing, so each field
 * is set only by calling its own helper. The two calls do not depend on each other and can run in
 * either order.
 */
package com.ig.android.core.session.refresh;

import com.ig.android.core.session.presentation.SessionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionRefresherService_MembersInjector implements MembersInjector<SessionRefresherService> {
  public SessionRefresherService_MembersInjector(
      Provider<SessionRefresherPresenter> presenterProvider,
      Provider<SessionNavigator> navigatorProvider) {
  }

  @Override
  public void injectMembers(SessionRefresherService instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectNavigator(SessionRefresherService sessionRefresherService,
      SessionNavigator navigator) {
    sessionRefresherService.navigator = navigator;
  }

  public static void injectPresenter(SessionRefresherService sessionRefresherService,
      SessionRefresherPresenter presenter) {
    sessionRefresherService.presenter = presenter;
  }
}
