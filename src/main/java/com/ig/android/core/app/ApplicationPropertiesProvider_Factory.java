/*
 * Builds ApplicationPropertiesProvider objects for Dagger from Resources and a BuildConfigWrapper.
 * create stores the two providers, get resolves them, and newInstance calls the constructor
 * directly, so callers can bypass the providers.
 */
package com.ig.android.core.app;

import android.content.res.Resources;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPropertiesProvider_Factory implements Factory<ApplicationPropertiesProvider> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<BuildConfigWrapper> wrapperProvider;

  public ApplicationPropertiesProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<BuildConfigWrapper> wrapperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public ApplicationPropertiesProvider get() {
    // Both providers are queried on every get, resources first and then the wrapper, so every call
    // yields a new ApplicationPropertiesProvider.
    return newInstance(resourcesProvider.get(), wrapperProvider.get());
  }

  public static ApplicationPropertiesProvider newInstance(Resources resources,
      BuildConfigWrapper wrapper) {
    return new ApplicationPropertiesProvider(resources, wrapper);
  }

  public static ApplicationPropertiesProvider_Factory create(
      Provider<Resources> resourcesProvider, Provider<BuildConfigWrapper> wrapperProvider) {
    return new ApplicationPropertiesProvider_Factory(resourcesProvider, wrapperProvider);
  }
}
