/*
 * Builds QuizStateProvider objects with no inputs. create() returns one lazily built shared
 * factory, and each get() makes a new QuizStateProvider through newInstance().
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge;

import dagger.internal.Factory;

public final class QuizStateProvider_Factory implements Factory<QuizStateProvider> {
  @Override
  public QuizStateProvider get() {
    return newInstance();
  }

  public static QuizStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizStateProvider newInstance() {
    return new QuizStateProvider();
  }

  private static final class InstanceHolder {
    private static final QuizStateProvider_Factory INSTANCE = new QuizStateProvider_Factory();
  }
}
