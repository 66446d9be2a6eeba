/*
 * Builds TradingCoursePresenter objects with no inputs. create() returns one shared factory, built
 * on first access to InstanceHolder, and each get() still returns a new presenter.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import dagger.internal.Factory;

public final class TradingCoursePresenter_Factory implements Factory<TradingCoursePresenter> {
  @Override
  public TradingCoursePresenter get() {
    return newInstance();
  }

  public static TradingCoursePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TradingCoursePresenter newInstance() {
    return new TradingCoursePresenter();
  }

  private static final class InstanceHolder {
    private static final TradingCoursePresenter_Factory INSTANCE = new TradingCoursePresenter_Factory();
  }
}
