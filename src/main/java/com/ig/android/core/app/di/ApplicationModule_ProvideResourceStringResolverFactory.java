/*
 * Builds a ResourceStringResolver from Android Resources. get() takes Resources from its provider,
 * passes them to the module's provideResourceStringResolver, and null-checks the result.
 */
package com.ig.android.core.app.di;

import android.content.res.Resources;

import com.ig.core.android.commons.resources.ResourceStringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourceStringResolverFactory implements Factory<ResourceStringResolver> {
  private final ApplicationModule module;

  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideResourceStringResolverFactory(
      ApplicationModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static ApplicationModule_ProvideResourceStringResolverFactory create(
      ApplicationModule module, Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideResourceStringResolverFactory(module, resourcesProvider);
  }

  public static ResourceStringResolver provideResourceStringResolver(
      ApplicationModule instance, Resources resources) {
    // A null result from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideResourceStringResolver(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceStringResolver get() {
    // Resources are requested from the provider on every call, so whether the same instance comes
    // back depends on that provider, not on this class.
    return provideResourceStringResolver(module, resourcesProvider.get());
  }
}
