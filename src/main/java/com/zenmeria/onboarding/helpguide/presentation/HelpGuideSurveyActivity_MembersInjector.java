/*
 * Fills the presenter field of a HelpGuideSurveyActivity: injectMembers() fetches one
 * HelpGuideSurveyPresenter from the stored Provider and passes it to the static injectPresenter(),
 * which assigns the field.
 */
package com.zenmeria.onboarding.helpguide.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpGuideSurveyActivity_MembersInjector implements MembersInjector<HelpGuideSurveyActivity> {
  @Override
  public void injectMembers(HelpGuideSurveyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HelpGuideSurveyActivity instance,
      HelpGuideSurveyPresenter presenter) {
    // Direct assignment, so the field must be non-private, and repeated calls replace the earlier
    // presenter.
    instance.presenter = presenter;
  }

  private final Provider<HelpGuideSurveyPresenter> presenterProvider;

  public HelpGuideSurveyActivity_MembersInjector(
      Provider<HelpGuideSurveyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
