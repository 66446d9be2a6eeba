/*
 * Builds HelpGuidePresenter objects: get() pulls one HelpGuideProvider and one OnboardingTracker
 * from the providers it was given and hands both to newInstance(), which calls the two-argument
 * constructor. Nothing is cached, so each get() yields a new presenter.
 */
package com.zenmeria.onboarding.helpguide.presentation;

import com.zenmeria.onboarding.helpguide.HelpGuideProvider;
import com.zenmeria.onboarding.tracking.OnboardingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpGuidePresenter_Factory implements Factory<HelpGuidePresenter> {
  private final Provider<HelpGuideProvider> helpGuideProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  public HelpGuidePresenter_Factory(Provider<HelpGuideProvider> helpGuideProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider) {
    this.helpGuideProvider = helpGuideProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
  }

  @Override
  public HelpGuidePresenter get() {
    // Java evaluates arguments left to right, so the help guide provider is fetched before the
    // tracker on every call.
    return newInstance(helpGuideProvider.get(), onboardingTrackerProvider.get());
  }

  /**
   * The argument order here must match the HelpGuidePresenter constructor, which takes the
   * provider first and the tracker second.
   */
  public static HelpGuidePresenter newInstance(HelpGuideProvider helpGuideProvider,
      OnboardingTracker onboardingTracker) {
    return new HelpGuidePresenter(helpGuideProvider, onboardingTracker);
  }
}
