/*
 * Fills the presenter field of a TradingCourseActivity: injectMembers() fetches one
 * TradingCoursePresenter from the stored Provider and passes it to the static injectPresenter(),
 * which assigns it.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingCourseActivity_MembersInjector implements MembersInjector<TradingCourseActivity> {
  @Override
  public void injectMembers(TradingCourseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TradingCourseActivity instance,
      TradingCoursePresenter presenter) {
    // Direct write, so the field must stay non-private, and repeated injection replaces the old
    // value.
    instance.presenter = presenter;
  }

  private final Provider<TradingCoursePresenter> presenterProvider;

  public TradingCourseActivity_MembersInjector(Provider<TradingCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
