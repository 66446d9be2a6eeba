/*
 * Builds TradingCourseFormPresenter objects with no inputs: get() delegates to newInstance(),
 * which calls the no-argument constructor, so every call returns a new presenter.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import dagger.internal.Factory;

public final class TradingCourseFormPresenter_Factory implements Factory<TradingCourseFormPresenter> {
  @Override
  public TradingCourseFormPresenter get() {
    return newInstance();
  }

  public static TradingCourseFormPresenter newInstance() {
    return new TradingCourseFormPresenter();
  }

  private static final class Holder {
    static {
      new TradingCourseFormPresenter_Factory();
    }
  }
}
