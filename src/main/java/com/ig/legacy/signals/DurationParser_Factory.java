/*
 * Dagger factory for DurationParser: get() fetches Resources from the provider on every call and
 * hands them to newInstance, which runs the constructor.
 */
package com.ig.legacy.signals;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DurationParser_Factory implements Factory<DurationParser> {
  private final Provider<Resources> resourcesProvider;

  public DurationParser_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DurationParser get() {
    return newInstance(resourcesProvider.get());
  }

  public static DurationParser newInstance(Resources res) {
    return new DurationParser(res);
  }
}
