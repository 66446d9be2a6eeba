/*
 * Builds HelpGuideSurveyPresenter objects: get() fetches one OnboardingTracker from the stored
 * Provider and passes it to newInstance(), which calls the one-argument constructor.
 */
package com.zenmeria.onboarding.helpguide.presentation;

import com.zenmeria.onboarding.tracking.OnboardingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpGuideSurveyPresenter_Factory implements Factory<HelpGuideSurveyPresenter> {
  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public HelpGuideSurveyPresenter_Factory(Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  @Override
  public HelpGuideSurveyPresenter get() {
    // The tracker is fetched again on each call, and a new presenter is built every time.
    return newInstance(onboardingTrackerProvider.get());
  }

  public static HelpGuideSurveyPresenter newInstance(OnboardingTracker onboardingTracker) {
    return new HelpGuideSurveyPresenter(onboardingTracker);
  }
}
