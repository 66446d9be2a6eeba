/*
 * Supplies the ImageLoader through ApplicationModule.provideImageLoader, which takes no arguments.
 * get() and provideImageLoader both null-check the module's result, and create() makes a new
 * factory around a module.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideImageLoaderFactory
    implements Factory<ImageLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideImageLoaderFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
