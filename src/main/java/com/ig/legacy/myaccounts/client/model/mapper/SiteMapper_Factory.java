/*
 * Supplies SiteMapper instances to Dagger. create() returns one shared factory from a lazily
 * loaded holder class, while get() and provideInstance() build a new mapper on every call.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class SiteMapper_Factory implements Factory<SiteMapper> {
  private static final class InstanceHolder {
    private static final SiteMapper_Factory INSTANCE = new SiteMapper_Factory();
  }

  @Override
  public SiteMapper get() {
    return provideInstance();
  }

  public static SiteMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SiteMapper provideInstance() {
    return new SiteMapper();
  }
}
