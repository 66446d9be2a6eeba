/*
 * Supplies CategoryHierarchyResponseToModelMapper, which takes no dependencies. The factory
 * therefore holds no state, and create() hands every caller one shared factory instance.
 */
package com.zenmeria.android.markets.network.gateway;

import dagger.internal.Factory;

public final class CategoryHierarchyResponseToModelMapper_Factory
    implements Factory<CategoryHierarchyResponseToModelMapper> {
  @Override
  public CategoryHierarchyResponseToModelMapper get() {
    return newInstance();
  }

  public static CategoryHierarchyResponseToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryHierarchyResponseToModelMapper newInstance() {
    return new CategoryHierarchyResponseToModelMapper();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the factory is created
   * lazily and once. get() still constructs a new mapper on every call.
   */
  private static final class InstanceHolder {
    private static final CategoryHierarchyResponseToModelMapper_Factory INSTANCE =
        new CategoryHierarchyResponseToModelMapper_Factory();
  }
}
