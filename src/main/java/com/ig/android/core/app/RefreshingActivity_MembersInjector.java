/*
 * Offers static setters that write a RefreshingPresenter and an AppNavigator straight into a
 * RefreshingActivity; the two calls are independent and can run in either order.
 */
package com.ig.android.core.app;

import com.ig.android.core.app.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshingActivity_MembersInjector implements MembersInjector<RefreshingActivity> {
  public RefreshingActivity_MembersInjector(Provider<RefreshingPresenter> refreshingPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
  }

  // Members are set through the static setters below.
  @Override
  public void injectMembers(RefreshingActivity instance) {
  }

  public static void injectPresenter(RefreshingActivity instance,
      RefreshingPresenter presenter) {
    // Direct field access requires the presenter field to be non-private, and a second call
    // replaces the first value.
    instance.presenter = presenter;
  }

  public static void injectNavigator(RefreshingActivity instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
