/*
 * Fills four fields of a ProfessionalStatusUpgradeFormFragment that already exists: the web view
 * presenter, navigator, interop listener and form presenter. injectMembers reads each stored
 * provider once and passes the value to the matching static inject method, which writes the field
 * directly. The static methods can also be called on their own to set one field without any
 * provider.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.professionalstatus.ProfessionalStatusUpgradeInteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeFormFragment_MembersInjector implements MembersInjector<ProfessionalStatusUpgradeFormFragment> {
  private final Provider<WebViewPresenter> webViewPresenterProvider;

  /**
   * The presenter held here can be built by ProfessionalStatusUpgradeFormPresenter_Factory from a
   * DeviceFormDataSender.
   */
  private final Provider<ProfessionalStatusUpgradeFormPresenter> formPresenterProvider;

  private final Provider<ProfessionalStatusUpgradeInteropListener> interopListenerProvider;

  private final Provider<OnboardingNavigator> navigatorProvider;

  /**
   * The constructor takes the form presenter second, but injectMembers assigns it last, so the
   * parameter order says nothing about the assignment order.
   */
  public ProfessionalStatusUpgradeFormFragment_MembersInjector(
      Provider<WebViewPresenter> webViewPresenterProvider,
      Provider<ProfessionalStatusUpgradeFormPresenter> formPresenterProvider,
      Provider<ProfessionalStatusUpgradeInteropListener> interopListenerProvider,
      Provider<OnboardingNavigator> navigatorProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
    this.formPresenterProvider = formPresenterProvider;
    this.interopListenerProvider = interopListenerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ProfessionalStatusUpgradeFormFragment instance) {
    // Fields are assigned in this order: web view presenter, navigator, interop listener, then
    // presenter. A provider that throws part way leaves the fields after it unset.
    injectWebViewPresenter(instance, webViewPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectInteropListener(instance, interopListenerProvider.get());
    injectFormPresenter(instance, formPresenterProvider.get());
  }

  public static void injectWebViewPresenter(ProfessionalStatusUpgradeFormFragment instance,
      WebViewPresenter webViewPresenter) {
    // Each inject method is a plain field write that replaces any earlier value. Calling
    // injectMembers a second time swaps in whatever the providers return at that point.
    instance.webViewPresenter = webViewPresenter;
  }

  public static void injectNavigator(ProfessionalStatusUpgradeFormFragment instance,
      OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectInteropListener(ProfessionalStatusUpgradeFormFragment instance,
      ProfessionalStatusUpgradeInteropListener interopListener) {
    instance.interopListener = interopListener;
  }

  public static void injectFormPresenter(ProfessionalStatusUpgradeFormFragment instance,
      ProfessionalStatusUpgradeFormPresenter formPresenter) {
    instance.formPresenter = formPresenter;
  }
}
