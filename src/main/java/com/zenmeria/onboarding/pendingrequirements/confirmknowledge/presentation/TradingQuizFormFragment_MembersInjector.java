package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.TradingQuizInteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingQuizFormFragment_MembersInjector implements MembersInjector<TradingQuizFormFragment> {
  @Override
  public void injectMembers(TradingQuizFormFragment instance) {
    // Injection order is presenter, then interop listener, then navigator; each provider is
    // queried once per call.
    injectPresenter(instance, presenterProvider.get());
    injectInteropListener(instance, interopListenerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(TradingQuizFormFragment instance,
      TradingQuizFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInteropListener(TradingQuizFormFragment instance,
      TradingQuizInteropListener interopListener) {
    // The listener is assigned directly, so the fragment's interopListener field must be
    // package-visible.
    instance.interopListener = interopListener;
  }

  public static void injectNavigator(TradingQuizFormFragment instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<TradingQuizFormPresenter> presenterProvider;

  private final Provider<TradingQuizInteropListener> interopListenerProvider;

  private final Provider<OnboardingNavigator> navigatorProvider;

  /**
   * The web view presenter provider is accepted to match the constructor signature but is never
   * stored or used.
   */
  public TradingQuizFormFragment_MembersInjector(Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<TradingQuizFormPresenter> presenterProvider,
      Provider<TradingQuizInteropListener> interopListenerProvider,
      Provider<OnboardingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.interopListenerProvider = interopListenerProvider;
    this.navigatorProvider = navigatorProvider;
  }
}
