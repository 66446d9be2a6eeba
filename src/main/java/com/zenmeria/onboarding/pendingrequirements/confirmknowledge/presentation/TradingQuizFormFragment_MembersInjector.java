/*
 * Fills four fields of a TradingQuizFormFragment: web view presenter, form presenter, interop
 * listener and navigator. The constructor only stores the providers, and nothing is fetched until
 * injectMembers() runs. Each injectMembers() call takes one value from each provider and passes it
 * to the matching static inject method, which assigns the field. The static methods can also be
 * called one at a time to set a single field without touching the others.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.TradingQuizInteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingQuizFormFragment_MembersInjector implements MembersInjector<TradingQuizFormFragment> {
  @Override
  public void injectMembers(TradingQuizFormFragment instance) {
    // Injection order is web view presenter, presenter, interop listener, then navigator; each
    // provider is queried once per call.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInteropListener(instance, interopListenerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectWebViewPresenter(TradingQuizFormFragment instance,
      WebViewPresenter webViewPresenter) {
    // Like the three writers below, this assigns a same-package field directly, so the field must
    // stay non-private, and calling it again replaces the earlier value.
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectPresenter(TradingQuizFormFragment instance,
      TradingQuizFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInteropListener(TradingQuizFormFragment instance,
      TradingQuizInteropListener interopListener) {
    // The listener is set after the form presenter, but the provider builds it on its own, so it
    // need not be the presenter just stored.
    instance.interopListener = interopListener;
  }

  public static void injectNavigator(TradingQuizFormFragment instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Providers held for the injector's lifetime; their scoping decides whether repeated injections
   * receive the same objects.
   */
  private final Provider<WebViewPresenter> webViewPresenterProvider;

  private final Provider<TradingQuizFormPresenter> presenterProvider;

  private final Provider<TradingQuizInteropListener> interopListenerProvider;

  private final Provider<OnboardingNavigator> navigatorProvider;

  public TradingQuizFormFragment_MembersInjector(Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<TradingQuizFormPresenter> presenterProvider,
      Provider<TradingQuizInteropListener> interopListenerProvider,
      Provider<OnboardingNavigator> navigatorProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.interopListenerProvider = interopListenerProvider;
    this.navigatorProvider = navigatorProvider;
  }
}
