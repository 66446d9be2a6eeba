/*
 * Static setters that place a RootPresenter and an AppNavigator into a RootActivity's fields, each
 * independent of the other.
 */
package com.ig.android.core.app;

import com.ig.android.core.app.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  public RootActivity_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<RootPresenter> presenterProvider) {
  }

  // Members are set through the static setters below.
  @Override
  public void injectMembers(RootActivity instance) {
  }

  /**
   * Writes the field directly, so it must be reachable from this package; calling twice keeps only
   * the last presenter.
   */
  public static void injectPresenter(RootActivity instance, RootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(RootActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
