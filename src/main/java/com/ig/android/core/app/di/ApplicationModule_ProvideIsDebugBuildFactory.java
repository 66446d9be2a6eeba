/*
 * Derives the debug-build flag from a BuildConfigWrapper. get() resolves the wrapper and asks
 * ApplicationModule.provideIsDebugBuild for the answer, and create() pairs a module with the
 * wrapper provider.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIsDebugBuildFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  public ApplicationModule_ProvideIsDebugBuildFactory(
      ApplicationModule module,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    this.module = module;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
  }

  @Override
  public Boolean get() {
    // There is no checkNotNull here, unlike the object-returning factories, and the module's
    // answer is returned as a Boolean.
    return module.provideIsDebugBuild(buildConfigWrapperProvider.get());
  }

  public static ApplicationModule_ProvideIsDebugBuildFactory create(
      ApplicationModule module,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    return new ApplicationModule_ProvideIsDebugBuildFactory(module, buildConfigWrapperProvider);
  }

  /**
   * Returns a primitive boolean, for callers that need an unboxed flag.
   */
  public static boolean provideIsDebugBuild(
      ApplicationModule instance,
      BuildConfigWrapper buildConfigWrapper) {
    return instance.provideIsDebugBuild(buildConfigWrapper);
  }
}
