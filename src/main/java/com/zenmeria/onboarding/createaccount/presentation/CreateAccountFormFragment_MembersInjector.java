/*
 * Sets fields on CreateAccountFormFragment through static methods, one for each of presenter,
 * interopListener and navigator. The presenter field receives a CreateAccountFormPresenter, which
 * is separate from the WebViewPresenter provider that the constructor also accepts.
 */
package com.zenmeria.onboarding.createaccount.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.web.InteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFormFragment_MembersInjector implements MembersInjector<CreateAccountFormFragment> {
  public CreateAccountFormFragment_MembersInjector(
          Provider<WebViewPresenter> presenterProvider,
          Provider<CreateAccountFormPresenter> createAccountPresenterProvider,
          Provider<InteropListener> interopListenerProvider,
          Provider<OnboardingNavigator> navigatorProvider) {

  }

  @Override
  public void injectMembers(CreateAccountFormFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }

  public static void injectPresenter(CreateAccountFormFragment instance,
      CreateAccountFormPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is the general InteropListener interface, so the binding decides which concrete
   * listener the fragment receives.
   */
  public static void injectInteropListener(CreateAccountFormFragment instance,
      InteropListener interopListener) {
    instance.interopListener = interopListener;
  }

  /**
   * The navigator is assigned directly, so the field must be visible from this package.
   */
  public static void injectNavigator(CreateAccountFormFragment instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }
}
