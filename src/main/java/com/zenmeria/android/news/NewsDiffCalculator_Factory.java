/*
 * Dagger factory for NewsDiffCalculator, which needs no dependencies. create always returns the
 * one shared factory, while get and newInstance each build a new calculator.
 */
package com.zenmeria.android.news;

import dagger.internal.Factory;

public final class NewsDiffCalculator_Factory implements Factory<NewsDiffCalculator> {
  @Override
  public NewsDiffCalculator get() {
    return newInstance();
  }

  public static NewsDiffCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsDiffCalculator newInstance() {
    return new NewsDiffCalculator();
  }

  /**
   * The JVM's lazy class initialisation means the shared factory is created only when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final NewsDiffCalculator_Factory INSTANCE = new NewsDiffCalculator_Factory();
  }
}
