/*
 * Fills two fields of a TradingCourseFormFragment. The constructor only stores one provider for
 * the WebViewPresenter and one for the TradingCourseFormPresenter; injectMembers() fetches one
 * value from each and hands it to the matching static inject method, which writes the field
 * directly.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingCourseFormFragment_MembersInjector implements MembersInjector<TradingCourseFormFragment> {
  @Override
  public void injectMembers(TradingCourseFormFragment instance) {
    // The web view presenter is set before the form presenter, and each provider is asked once per
    // injectMembers() call.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectWebViewPresenter(TradingCourseFormFragment instance,
      WebViewPresenter webViewPresenter) {
    // Both fields must stay non-private for these same-package writes, and a later call overwrites
    // the earlier value.
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectPresenter(TradingCourseFormFragment instance,
      TradingCourseFormPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<WebViewPresenter> webViewPresenterProvider;

  private final Provider<TradingCourseFormPresenter> presenterProvider;

  public TradingCourseFormFragment_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<TradingCourseFormPresenter> presenterProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.presenterProvider = presenterProvider;
  }
}
