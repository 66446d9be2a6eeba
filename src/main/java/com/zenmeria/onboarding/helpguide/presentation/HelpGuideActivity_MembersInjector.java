/*
 * Fills the presenter field of a HelpGuideActivity: injectMembers() asks the stored Provider for
 * one HelpGuidePresenter and passes it to the static injectPresenter(), which writes the field.
 */
package com.zenmeria.onboarding.helpguide.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpGuideActivity_MembersInjector implements MembersInjector<HelpGuideActivity> {
  @Override
  public void injectMembers(HelpGuideActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HelpGuideActivity instance, HelpGuidePresenter presenter) {
    // This is a plain field write, so the field must stay non-private for this same-package class
    // to compile.
    instance.presenter = presenter;
  }

  private final Provider<HelpGuidePresenter> presenterProvider;

  public HelpGuideActivity_MembersInjector(Provider<HelpGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
