/*
 * Dagger factory for TaxAccountTypeMapper. The factory is one instance, created on first use of
 * create() through the holder class, but each get() or provideInstance() call returns a fresh
 * mapper, which needs no dependencies.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class TaxAccountTypeMapper_Factory implements Factory<TaxAccountTypeMapper> {
  private static final class InstanceHolder {
    private static final TaxAccountTypeMapper_Factory INSTANCE = new TaxAccountTypeMapper_Factory();
  }

  @Override
  public TaxAccountTypeMapper get() {
    return provideInstance();
  }

  public static TaxAccountTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxAccountTypeMapper provideInstance() {
    return new TaxAccountTypeMapper();
  }
}
