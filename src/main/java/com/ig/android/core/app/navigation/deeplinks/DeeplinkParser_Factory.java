/*
 * Creates DeeplinkParser objects for Dagger, each built from an AppTracker and a StringResolver
 * fetched from their providers at the moment get is called.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.android.core.app.tracking.trackers.AppTracker;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkParser_Factory implements Factory<DeeplinkParser> {
  private final Provider<AppTracker> trackerProvider;

  private final Provider<StringResolver> resolverProvider;

  public DeeplinkParser_Factory(Provider<AppTracker> trackerProvider,
      Provider<StringResolver> resolverProvider) {
    this.trackerProvider = trackerProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Lets code that already holds a tracker and a resolver build a parser without going through the
   * providers.
   */
  public static DeeplinkParser newInstance(AppTracker tracker, StringResolver resolver) {
    return new DeeplinkParser(tracker, resolver);
  }

  @Override
  public DeeplinkParser get() {
    return newInstance(trackerProvider.get(), resolverProvider.get());
  }
}
