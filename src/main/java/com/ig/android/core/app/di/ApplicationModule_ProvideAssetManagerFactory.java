/*
 * Provides an AssetManager by calling ApplicationModule.provideAssetManager. get() works on the
 * held module and provideAssetManager on a passed one, and both null-check the result. create()
 * builds a factory around a module.
 */
package com.ig.android.core.app.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAssetManagerFactory
    implements Factory<AssetManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAssetManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAssetManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAssetManagerFactory(module);
  }

  public static AssetManager provideAssetManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
