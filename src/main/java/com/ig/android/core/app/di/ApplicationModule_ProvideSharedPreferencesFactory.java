/*
 * Supplies SharedPreferences from the module's provideSharedPreferences method, calling it again
 * on each get() and rejecting a null result.
 */
package com.ig.android.core.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers can rely
    // on a non-null SharedPreferences.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // The factory keeps no copy of the result between calls, so each get() asks the module again.
    return provideSharedPreferences(module);
  }
}
