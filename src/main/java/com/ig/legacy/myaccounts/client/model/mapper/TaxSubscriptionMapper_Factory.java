/*
 * Dagger factory for TaxSubscriptionMapper. create() returns one lazily held factory, and each
 * get() or provideInstance() call builds a new mapper.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class TaxSubscriptionMapper_Factory implements Factory<TaxSubscriptionMapper> {
  private static final class InstanceHolder {
    private static final TaxSubscriptionMapper_Factory INSTANCE = new TaxSubscriptionMapper_Factory();
  }

  @Override
  public TaxSubscriptionMapper get() {
    return provideInstance();
  }

  public static TaxSubscriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxSubscriptionMapper provideInstance() {
    return new TaxSubscriptionMapper();
  }
}
