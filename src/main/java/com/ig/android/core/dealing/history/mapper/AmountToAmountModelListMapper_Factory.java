/*
 * Supplies AmountToAmountModelListMapper, which needs no dependencies, through one shared factory
 * that still builds a new mapper on every get().
 */
package com.ig.android.core.dealing.history.mapper;

import dagger.internal.Factory;

public final class AmountToAmountModelListMapper_Factory implements Factory<AmountToAmountModelListMapper> {
  @Override 
  public AmountToAmountModelListMapper get() {
    return newAmountToAmountModelListMapper();
  }

  public static AmountToAmountModelListMapper_Factory create() {
    // Every call returns the same factory instance. The holder class, and with it the factory, is
    // initialised on first use, and the JVM runs that initialisation only once across threads.
    return InstanceHolder.INSTANCE;
  }

  public static AmountToAmountModelListMapper newAmountToAmountModelListMapper() {
    return new AmountToAmountModelListMapper();
  }

  // Lazily created shared factory instance.
  private static final class InstanceHolder {
    private static final AmountToAmountModelListMapper_Factory INSTANCE = new AmountToAmountModelListMapper_Factory();
  }
}
