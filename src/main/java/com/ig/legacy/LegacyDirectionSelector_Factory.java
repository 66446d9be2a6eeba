/*
 * Dagger factory for LegacyDirectionSelector, which takes no dependencies. The create method hands
 * out one shared factory, and each get or newInstance call builds a new selector.
 */
package com.ig.legacy;

import dagger.internal.Factory;

public final class LegacyDirectionSelector_Factory implements Factory<LegacyDirectionSelector> {
  @Override
  public LegacyDirectionSelector get() {
    return newInstance();
  }

  public static LegacyDirectionSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyDirectionSelector newInstance() {
    return new LegacyDirectionSelector();
  }

  /**
   * The shared factory is created on the first create call, through class initialisation.
   */
  private static final class InstanceHolder {
    private static final LegacyDirectionSelector_Factory INSTANCE = new LegacyDirectionSelector_Factory();
  }
}
