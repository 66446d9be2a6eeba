/*
 * Lets Dagger set the presenter and appNavigator fields of a LoggingInFragment through two
 * separate static inject methods.
 */
package com.ig.android.core.session.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggingInFragment_MembersInjector implements MembersInjector<LoggingInFragment> {
  public LoggingInFragment_MembersInjector(Provider<LoggingInPresenter> presenterProvider,
      Provider<SessionNavigator> navigatorProvider) {
  }

  @Override
  public void injectMembers(LoggingInFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(LoggingInFragment instance, LoggingInPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the fragment's appNavigator field. It does not depend on injectPresenter and can be
   * called before or after it.
   */
  public static void injectAppNavigator(LoggingInFragment instance, SessionNavigator navigator) {
    instance.appNavigator = navigator;
  }
}
