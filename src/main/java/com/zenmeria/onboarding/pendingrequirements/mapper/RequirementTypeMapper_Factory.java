/*
 * Supplies RequirementTypeMapper instances for Dagger. The mapper takes no dependencies, so get
 * simply calls newInstance, and each call returns a new mapper.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper;

import dagger.internal.Factory;

public final class RequirementTypeMapper_Factory implements Factory<RequirementTypeMapper> {
  @Override
  public RequirementTypeMapper get() {
    return newInstance();
  }

  public static RequirementTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequirementTypeMapper newInstance() {
    return new RequirementTypeMapper();
  }

  /**
   * Holds the single factory that create returns, created on first use.
   */
  private static final class InstanceHolder {
    private static final RequirementTypeMapper_Factory INSTANCE = new RequirementTypeMapper_Factory();
  }
}
