package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingCourseFormFragment_MembersInjector implements MembersInjector<TradingCourseFormFragment> {
  @Override
  public void injectMembers(TradingCourseFormFragment instance) {
    // Only the presenter is injected here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TradingCourseFormFragment instance,
      TradingCourseFormPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<TradingCourseFormPresenter> presenterProvider;

  /**
   * The web view presenter provider is accepted but not stored or used by this injector.
   */
  public TradingCourseFormFragment_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<TradingCourseFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
