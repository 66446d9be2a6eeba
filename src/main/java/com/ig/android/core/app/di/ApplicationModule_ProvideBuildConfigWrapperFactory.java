/*
 * Binds the BuildConfigWrapper interface to an AndroidBuildConfigWrapper by passing it through
 * ApplicationModule.provideBuildConfigWrapper. get() resolves the Android wrapper from its
 * provider, hands it to the module and null-checks the returned wrapper. create() pairs a module
 * with that provider in a new factory.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.AndroidBuildConfigWrapper;
import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBuildConfigWrapperFactory
    implements Factory<BuildConfigWrapper> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete wrapper that the module receives as input on each get().
   */
  private final Provider<AndroidBuildConfigWrapper> androidBuildConfigWrapperProvider;

  public ApplicationModule_ProvideBuildConfigWrapperFactory(
      ApplicationModule module,
      Provider<AndroidBuildConfigWrapper> androidBuildConfigWrapperProvider) {
    this.module = module;
    this.androidBuildConfigWrapperProvider = androidBuildConfigWrapperProvider;
  }

  @Override
  public BuildConfigWrapper get() {
    // The provider is resolved before the module call, and a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBuildConfigWrapper(androidBuildConfigWrapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBuildConfigWrapperFactory create(
      ApplicationModule module,
      Provider<AndroidBuildConfigWrapper> androidBuildConfigWrapperProvider) {
    return new ApplicationModule_ProvideBuildConfigWrapperFactory(module, androidBuildConfigWrapperProvider);
  }

  public static BuildConfigWrapper provideBuildConfigWrapper(
      ApplicationModule instance,
      AndroidBuildConfigWrapper androidBuildConfigWrapper) {
    return Preconditions.checkNotNull(
        instance.provideBuildConfigWrapper(androidBuildConfigWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
