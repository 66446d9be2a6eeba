/*
 * Exposes DealSettingsModule's provideDealPreferencesApi method as a Dagger Factory for
 * DealPreferencesApi. The module instance is held directly rather than behind a Provider, and the
 * same module object is used for every call. The ServiceFactory is resolved from its Provider on
 * each get(). The result passes a null check before it is returned.
 */
package com.ig.android.core.dealing.settings.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.settings.network.gateway.DealPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealSettingsModule_ProvideDealPreferencesApiFactory implements Factory<DealPreferencesApi> {
  private final DealSettingsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DealSettingsModule_ProvideDealPreferencesApiFactory(DealSettingsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DealPreferencesApi get() {
    return provideDealPreferencesApi(module, serviceFactoryProvider.get());
  }

  public static DealSettingsModule_ProvideDealPreferencesApiFactory create(DealSettingsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new DealSettingsModule_ProvideDealPreferencesApiFactory(module, serviceFactoryProvider);
  }

  /**
   * Proxies {@link DealSettingsModule#provideDealPreferencesApi(ServiceFactory)}.
   */
  public static DealPreferencesApi provideDealPreferencesApi(DealSettingsModule instance,
      ServiceFactory serviceFactory) {
    DealPreferencesApi api = instance.provideDealPreferencesApi(serviceFactory);
    // If the module method returns null, this throws a NullPointerException carrying the message,
    // so a missing API fails here rather than later when it is used.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
