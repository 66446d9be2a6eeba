/*
 * Sets the navigator, deeplinkNavigator and presenter fields of a DeeplinkRedirectActivity, with
 * one static method per field. Each method writes straight into the instance field, so the
 * activity must already exist and its fields must be visible within this package.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.android.core.app.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkRedirectActivity_MembersInjector implements MembersInjector<DeeplinkRedirectActivity> {
  public DeeplinkRedirectActivity_MembersInjector(Provider<AppNavigator> appNavigatorProvider,
      Provider<DeeplinkNavigator> deeplinkNavigatorProvider,
      Provider<DeeplinkRedirectPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DeeplinkRedirectActivity instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Each call overwrites the field, so if it is called twice the activity keeps the last navigator
   * passed in.
   */
  public static void injectNavigator(DeeplinkRedirectActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDeeplinkNavigator(DeeplinkRedirectActivity instance,
      DeeplinkNavigator deeplinkNavigator) {
    instance.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectPresenter(DeeplinkRedirectActivity instance,
      DeeplinkRedirectPresenter presenter) {
    instance.presenter = presenter;
  }
}
