/*
 * Builds FeatureFlagsApi instances for the injection graph by taking a ServiceFactory from its
 * provider and passing it to the module's providesFeatureFlagsApi method. The static helper holds
 * the null check, so get() and any direct caller follow the same rule.
 */
package com.ig.android.core.app.featureflags.di;

import com.ig.android.core.app.featureflags.FeatureFlagsApi;
import com.ig.android.core.commons.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagsModule_ProvidesFeatureFlagsApiFactory implements Factory<FeatureFlagsApi> {
  private final FeatureFlagsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public FeatureFlagsModule_ProvidesFeatureFlagsApiFactory(FeatureFlagsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public FeatureFlagsApi get() {
    // The ServiceFactory is fetched from its provider on every get() and is never kept in a field.
    return providesFeatureFlagsApi(module, serviceFactoryProvider.get());
  }

  public static FeatureFlagsApi providesFeatureFlagsApi(FeatureFlagsModule instance,
      ServiceFactory serviceFactory) {
    // A null result becomes a NullPointerException carrying this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providesFeatureFlagsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeatureFlagsModule_ProvidesFeatureFlagsApiFactory create(FeatureFlagsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new FeatureFlagsModule_ProvidesFeatureFlagsApiFactory(module, serviceFactoryProvider);
  }
}
