/*
 * Sets the presenter and navigator fields of CreateAccountActivity through two static methods,
 * each of which writes one field directly.
 */
package com.zenmeria.onboarding.createaccount.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  public CreateAccountActivity_MembersInjector(Provider<CreateAccountPresenter> presenterProvider,
                                               Provider<OnboardingNavigator> navigatorProvider) {

  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }

  /**
   * The field is assigned directly, so CreateAccountActivity.presenter must be visible from this
   * package.
   */
  public static void injectPresenter(CreateAccountActivity instance,
      CreateAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this replaces any navigator that was already set.
   */
  public static void injectNavigator(CreateAccountActivity instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }
}
