/*
 * Exposes DevelopmentPreferences as a DebuggingPreferences binding by delegating to
 * DevelopmentPreferencesModule.provideDebuggingPreferences. get() resolves the
 * DevelopmentPreferences provider and calls the module's method. The static
 * provideDebuggingPreferences does the same for callers that already hold both objects.
 */
package com.ig.android.core.app.developmentpreferences.di;

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences;
import com.ig.android.core.base.devpreferences.DebuggingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevelopmentPreferencesModule_ProvideDebuggingPreferencesFactory
    implements Factory<DebuggingPreferences> {
  /**
   * The module instance is held so that its non-static provide method can be invoked on each
   * get().
   */
  private final DevelopmentPreferencesModule module;

  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  public DevelopmentPreferencesModule_ProvideDebuggingPreferencesFactory(
      DevelopmentPreferencesModule module,
      Provider<DevelopmentPreferences> developmentPreferencesProvider) {
    this.module = module;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
  }

  @Override
  public DebuggingPreferences get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message if the module
    // returns null, so this path never hands a null DebuggingPreferences to its caller.
    return Preconditions.checkNotNull(
        module.provideDebuggingPreferences(developmentPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DevelopmentPreferencesModule_ProvideDebuggingPreferencesFactory create(
      DevelopmentPreferencesModule module,
      Provider<DevelopmentPreferences> developmentPreferencesProvider) {
    return new DevelopmentPreferencesModule_ProvideDebuggingPreferencesFactory(module, developmentPreferencesProvider);
  }

  /**
   * Applies the same null check as get() to an explicitly supplied module and preferences.
   */
  public static DebuggingPreferences provideDebuggingPreferences(
      DevelopmentPreferencesModule instance,
      DevelopmentPreferences developmentPreferences) {
    return Preconditions.checkNotNull(
        instance.provideDebuggingPreferences(developmentPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
