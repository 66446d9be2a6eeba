/*
 * Dagger factory for LocalDealReferenceGenerator. get and create each build a new instance with
 * the no-argument constructor, and InstanceHolder keeps one shared factory created when that
 * holder class is first loaded.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

import dagger.internal.Factory;

public final class LocalDealReferenceGenerator_Factory implements Factory<LocalDealReferenceGenerator> {
  @Override
  public LocalDealReferenceGenerator get() {
    return create();
  }

  public static LocalDealReferenceGenerator create() {
    return new LocalDealReferenceGenerator();
  }

  private static final class InstanceHolder {
    static final LocalDealReferenceGenerator_Factory INSTANCE = new LocalDealReferenceGenerator_Factory();
  }
}
