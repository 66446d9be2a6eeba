/*
 * Creates GenericPendingRequirementPresenter instances that need no dependencies, through a
 * factory shared as a single instance, although each get() still returns a new presenter.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation;

import dagger.internal.Factory;

public final class GenericPendingRequirementPresenter_Factory implements Factory<GenericPendingRequirementPresenter> {
  @Override
  public GenericPendingRequirementPresenter get() {
    return newGenericPendingRequirementPresenter();
  }

  public static GenericPendingRequirementPresenter_Factory create() {
    return GenericPendingRequirementPresenter_Factory.InstanceHolder.INSTANCE;
  }

  public static GenericPendingRequirementPresenter newGenericPendingRequirementPresenter() {
    return new GenericPendingRequirementPresenter();
  }

  /**
   * The holder class is initialized on the first create() call, so the shared factory is built
   * lazily and only once, and the JVM's class initialization guards against concurrent first
   * calls.
   */
  private static final class InstanceHolder {
    private static final GenericPendingRequirementPresenter_Factory INSTANCE = new GenericPendingRequirementPresenter_Factory();
  }
}
