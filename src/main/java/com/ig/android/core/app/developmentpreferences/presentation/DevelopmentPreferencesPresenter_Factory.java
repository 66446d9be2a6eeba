/*
 * Builds DevelopmentPreferencesPresenter objects from a BuildConfigWrapper, the
 * DevelopmentPreferences, a ThemeProvider and a Boolean flag. get() resolves all four providers in
 * declaration order and passes them to newInstance, which calls the presenter constructor.
 */
package com.ig.android.core.app.developmentpreferences.presentation;

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences;
import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.theme.ThemeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentPreferencesPresenter_Factory
    implements Factory<DevelopmentPreferencesPresenter> {
  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  private final Provider<ThemeProvider> themeProvider;

  /**
   * Supplies the boxed value passed as newInstance's boolean rootAccessVerifier. The value is
   * unboxed in get(), so a null result throws NullPointerException.
   */
  private final Provider<Boolean> rootAccessVerifierProvider;

  public DevelopmentPreferencesPresenter_Factory(
      Provider<BuildConfigWrapper> buildConfigWrapperProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<ThemeProvider> themeProvider,
      Provider<Boolean> rootAccessVerifierProvider) {
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
    this.themeProvider = themeProvider;
    this.rootAccessVerifierProvider = rootAccessVerifierProvider;
  }

  @Override
  public DevelopmentPreferencesPresenter get() {
    // A new presenter is created on every call, and each one receives whatever the four providers
    // return at that moment.
    return newInstance(buildConfigWrapperProvider.get(), developmentPreferencesProvider.get(), themeProvider.get(), rootAccessVerifierProvider.get());
  }

  public static DevelopmentPreferencesPresenter newInstance(
      BuildConfigWrapper buildConfigWrapper,
      DevelopmentPreferences developmentPreferences,
      ThemeProvider themeProvider,
      boolean rootAccessVerifier) {
    // Static entry point for callers that already hold the dependencies.
    return new DevelopmentPreferencesPresenter(buildConfigWrapper, developmentPreferences, themeProvider, rootAccessVerifier);
  }
}
