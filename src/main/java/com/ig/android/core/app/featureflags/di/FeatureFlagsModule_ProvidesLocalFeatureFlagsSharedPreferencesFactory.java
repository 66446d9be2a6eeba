/*
 * Supplies the SharedPreferences used for local feature flags. get() takes a Context from its
 * provider and hands it, with the stored module, to the static helper, which calls the module
 * method and rejects null. create() is the static entry point that pairs a module with a Context
 * provider.
 */
package com.ig.android.core.app.featureflags.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagsModule_ProvidesLocalFeatureFlagsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final FeatureFlagsModule module;

  private final Provider<Context> contextProvider;

  public FeatureFlagsModule_ProvidesLocalFeatureFlagsSharedPreferencesFactory(
      FeatureFlagsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on each call, so the provider decides whether the same Context comes
    // back every time.
    return providesLocalFeatureFlagsSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferences providesLocalFeatureFlagsSharedPreferences(
      FeatureFlagsModule instance, Context context) {
    // Null from providesLocalFeatureFlagsSharedPreferences is rejected with NullPointerException,
    // since callers of this binding never expect null.
    return Preconditions.checkNotNull(instance.providesLocalFeatureFlagsSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureFlagsModule_ProvidesLocalFeatureFlagsSharedPreferencesFactory create(
      FeatureFlagsModule module, Provider<Context> contextProvider) {
    return new FeatureFlagsModule_ProvidesLocalFeatureFlagsSharedPreferencesFactory(module, contextProvider);
  }
}
