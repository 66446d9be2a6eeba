/*
 * Supplies a PendingRequirementsApi by passing a ServiceFactory, taken from its provider, to the
 * module's providePendingRequirementsApi method. get() fetches the service factory on each call
 * and delegates to the static helper, which callers that already hold both arguments can also use.
 */
package com.zenmeria.onboarding.pendingrequirements.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingRequirementsModule_ProvidePendingRequirementsApiFactory implements Factory<PendingRequirementsApi> {
  private final PendingRequirementsModule module;

  /**
   * Resolved lazily inside get(), so building this factory does not itself obtain a
   * ServiceFactory.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public PendingRequirementsModule_ProvidePendingRequirementsApiFactory(PendingRequirementsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public PendingRequirementsApi get() {
    return providePendingRequirementsApi(module, serviceFactoryProvider.get());
  }

  /**
   * Only wraps the constructor, storing the module and provider without calling either.
   */
  public static PendingRequirementsModule_ProvidePendingRequirementsApiFactory create(
      PendingRequirementsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new PendingRequirementsModule_ProvidePendingRequirementsApiFactory(module, serviceFactoryProvider);
  }

  public static PendingRequirementsApi providePendingRequirementsApi(PendingRequirementsModule instance,
      ServiceFactory serviceFactory) {
    // providePendingRequirementsApi must not return null; Preconditions throws with this message if it does.
    return Preconditions.checkNotNull(instance.providePendingRequirementsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
