/*
 * Lets Dagger set three LoginActivity fields: appRestarter, presenter and sessionNavigator. Each
 * has its own static inject method and is assigned independently of the others, so they can be
 * called in any order.
 */
package com.ig.android.core.session.presentation;

import com.ig.android.core.session.AppRestarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider,
      Provider<SessionNavigator> sessionNavigatorProvider,
      Provider<AppRestarter> appRestarterProvider) {
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectAppRestarter(LoginActivity instance, AppRestarter appRestarter) {
    // The presenter and sessionNavigator methods below do not touch this field.
    instance.appRestarter = appRestarter;
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    // The parameter is named loginPresenter, but it lands in the activity's presenter field.
    instance.presenter = loginPresenter;
  }

  public static void injectSessionNavigator(LoginActivity instance,
      SessionNavigator sessionNavigator) {
    instance.sessionNavigator = sessionNavigator;
  }
}
