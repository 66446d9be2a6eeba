/*
 * Builds PendingRequirementsContinuationStorage objects. The factory takes no inputs, so create()
 * hands out one shared factory, while get() and newInstance() still build a new storage object on
 * each call.
 */
package com.zenmeria.onboarding.pendingrequirements;

import dagger.internal.Factory;

public final class PendingRequirementsContinuationStorage_Factory implements Factory<PendingRequirementsContinuationStorage> {
  @Override
  public PendingRequirementsContinuationStorage get() {
    return newInstance();
  }

  public static PendingRequirementsContinuationStorage_Factory create() {
    // INSTANCE is built on first access to InstanceHolder, and the JVM runs that class initialiser
    // only once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static PendingRequirementsContinuationStorage newInstance() {
    return new PendingRequirementsContinuationStorage();
  }

  private static final class InstanceHolder {
    private static final PendingRequirementsContinuationStorage_Factory INSTANCE = new PendingRequirementsContinuationStorage_Factory();
  }
}
