/*
 * Makes DurationParser instances from an Android Resources provider; get fetches Resources on each
 * call and newInstance passes it straight to the parser constructor, so all parsing behaviour
 * lives in DurationParser.
 */
package com.ig.android.core.dealing.widget.signal.model;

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

  public static DurationParser newInstance(Resources resources) {
    return new DurationParser(resources);
  }
}
