/*
 * Supplies the QA-settings flag as a Boolean. On each get() call it passes a BuildConfigWrapper,
 * taken from its provider, to the module's provideQaSettingsEnabled method.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideQaSettingsEnabledFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<BuildConfigWrapper> buildConfigProvider;

  public ApplicationModule_ProvideQaSettingsEnabledFactory(
      ApplicationModule module, Provider<BuildConfigWrapper> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static ApplicationModule_ProvideQaSettingsEnabledFactory create(
      ApplicationModule module, Provider<BuildConfigWrapper> buildConfigProvider) {
    return new ApplicationModule_ProvideQaSettingsEnabledFactory(module, buildConfigProvider);
  }

  public static boolean provideQaSettingsEnabled(
      ApplicationModule instance, BuildConfigWrapper buildConfig) {
    // The primitive result is returned unchanged, with no null check, because a boolean cannot be
    // null.
    return instance.provideQaSettingsEnabled(buildConfig);
  }

  @Override
  public Boolean get() {
    // The wrapper is fetched again on every call, and the primitive result is autoboxed to
    // Boolean.
    return provideQaSettingsEnabled(module, buildConfigProvider.get());
  }
}
