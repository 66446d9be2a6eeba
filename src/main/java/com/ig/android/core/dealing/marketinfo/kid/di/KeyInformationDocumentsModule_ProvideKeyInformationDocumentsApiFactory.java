/*
 * Builds a KeyInformationDocumentsApi for Dagger from a KeyInformationDocumentsModule and a
 * ServiceFactory. The constructor and create() only store the module and the provider. Each get()
 * resolves a fresh ServiceFactory and passes both to the static provideKeyInformationDocumentsApi,
 * which delegates to the module.
 */
package com.ig.android.core.dealing.marketinfo.kid.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.marketinfo.kid.network.gateway.KeyInformationDocumentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyInformationDocumentsModule_ProvideKeyInformationDocumentsApiFactory implements Factory<KeyInformationDocumentsApi> {
  private final KeyInformationDocumentsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public KeyInformationDocumentsModule_ProvideKeyInformationDocumentsApiFactory(
      KeyInformationDocumentsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public KeyInformationDocumentsApi get() {
    // The ServiceFactory is fetched here rather than in the constructor, so its provider is only
    // consulted when an API is actually requested.
    return provideKeyInformationDocumentsApi(module, serviceFactoryProvider.get());
  }

  public static KeyInformationDocumentsModule_ProvideKeyInformationDocumentsApiFactory create(
      KeyInformationDocumentsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new KeyInformationDocumentsModule_ProvideKeyInformationDocumentsApiFactory(module, serviceFactoryProvider);
  }

  public static KeyInformationDocumentsApi provideKeyInformationDocumentsApi(
      KeyInformationDocumentsModule instance, ServiceFactory serviceFactory) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // injection.
    return Preconditions.checkNotNull(instance.provideKeyInformationDocumentsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
