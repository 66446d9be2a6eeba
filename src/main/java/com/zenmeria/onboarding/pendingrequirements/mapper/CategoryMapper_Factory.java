/*
 * Supplies CategoryMapper instances for Dagger: get and newInstance build a new mapper on each
 * call, while create hands out one shared factory.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper;

import dagger.internal.Factory;

public final class CategoryMapper_Factory implements Factory<CategoryMapper> {
  @Override
  public CategoryMapper get() {
    return newInstance();
  }

  public static CategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryMapper newInstance() {
    return new CategoryMapper();
  }

  /**
   * Creates the shared factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final CategoryMapper_Factory INSTANCE = new CategoryMapper_Factory();
  }
}
