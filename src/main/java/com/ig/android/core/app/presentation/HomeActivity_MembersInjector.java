/*
 * Sets the presenter and navigator fields of a HomeActivity, with one static method per field that
 * writes straight into the instance. The two methods are independent, so they can run in either
 * order, and a repeated call overwrites the earlier value.
 */
package com.ig.android.core.app.presentation;

import com.ig.android.core.app.navigation.AppNavigator;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<AppNavigator> navigatorProvider) {
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set through the static inject method.
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(HomeActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
