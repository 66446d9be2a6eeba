/*
 * Fills the annual KYC form fragment's navigator, interop listener and presenter through three
 * static methods that write straight into the fragment's fields. The constructor takes providers
 * for a WebViewPresenter and for those three dependencies. Wiring the fragment depends on callers
 * invoking each static inject method with an object that is already built.
 */
package com.zenmeria.onboarding.annualkyc.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.annualkyc.model.AnnualKycFormInteropListener;
import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualKycFormFragment_MembersInjector
        implements MembersInjector<AnnualKycFormFragment> {

    public AnnualKycFormFragment_MembersInjector(
            final Provider<WebViewPresenter> webViewPresenterProvider,
            final Provider<AnnualKycFormInteropListener> annualKycFormInteropListenerProvider,
            final Provider<AnnualKYCFormPresenter> annualKYCFormPresenterProvider,
            final Provider<OnboardingNavigator> onboardingNavigatorProvider) {

    }

    /**
     * There is no null check, so passing null leaves the fragment with no navigator.
     */
    public static void injectNavigator(AnnualKycFormFragment instance,
            OnboardingNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectInteropListener(AnnualKycFormFragment instance,
            AnnualKycFormInteropListener listener) {
        instance.interopListener = listener;
    }

    /**
     * This overwrites any presenter set earlier, so a second call replaces the first.
     */
    public static void injectPresenter(AnnualKycFormFragment instance,
            AnnualKYCFormPresenter presenter) {
        instance.presenter = presenter;
    }

  @Override
  public void injectMembers(AnnualKycFormFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
