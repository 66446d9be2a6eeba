/*
 * Supplies DemoFormAbTestGroupResolver instances from an Expensive<SwrveAbTesting> wrapper and
 * SharedPreferences. create() stores the two providers without resolving them, get() resolves
 * both, and newInstance passes the values straight to the resolver's constructor.
 */
package com.ig.android.core.app.tracking;

import android.content.SharedPreferences;

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.base.Expensive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormAbTestGroupResolver_Factory
    implements Factory<DemoFormAbTestGroupResolver> {
  private final Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DemoFormAbTestGroupResolver_Factory(
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.swrveAbTestingProvider = swrveAbTestingProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DemoFormAbTestGroupResolver get() {
    // Java evaluates arguments left to right, so the Swrve provider is queried before the
    // preferences provider. Nothing is cached, so every call builds a separate resolver.
    return newInstance(swrveAbTestingProvider.get(), preferencesProvider.get());
  }

  public static DemoFormAbTestGroupResolver_Factory create(
      Provider<Expensive<SwrveAbTesting>> swrveAbTestingProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DemoFormAbTestGroupResolver_Factory(swrveAbTestingProvider, preferencesProvider);
  }

  /**
   * Lets code that already holds both values build a resolver without providers; the argument
   * order matches the constructor.
   */
  public static DemoFormAbTestGroupResolver newInstance(
      Expensive<SwrveAbTesting> swrveAbTesting, SharedPreferences preferences) {
    return new DemoFormAbTestGroupResolver(swrveAbTesting, preferences);
  }
}
