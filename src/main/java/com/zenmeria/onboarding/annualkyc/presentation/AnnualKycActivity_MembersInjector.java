package com.zenmeria.onboarding.annualkyc.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualKycActivity_MembersInjector implements MembersInjector<AnnualKycActivity> {

    public AnnualKycActivity_MembersInjector(final Provider<OnboardingNavigator> provider) {
    }

    /**
     * Writes the navigator straight into the field, so the field must not be private.
     */
    public static void injectNavigator(AnnualKycActivity instance,
            OnboardingNavigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(AnnualKycActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
