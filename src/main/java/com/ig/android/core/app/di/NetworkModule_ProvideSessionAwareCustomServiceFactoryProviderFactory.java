/*
 * Supplies the ServiceFactoryProvider to Dagger by handing an authenticator and a Jackson
 * ObjectMapper to the module's provideSessionAwareCustomServiceFactoryProvider. Unlike the
 * neighbouring factories, it yields a ServiceFactoryProvider rather than a ServiceFactory. The
 * module and both Providers are fixed at construction; get() resolves the two dependencies and
 * calls the module anew each time.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.core.session.AuthenticatorFacade;
import com.ig.legacy.network.ServiceFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSessionAwareCustomServiceFactoryProviderFactory implements Factory<ServiceFactoryProvider> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideSessionAwareCustomServiceFactoryProviderFactory(
      NetworkModule module, Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceFactoryProvider get() {
    // The authenticator is fetched before the mapper; if its Provider throws, the mapper is never
    // requested.
    return provideSessionAwareCustomServiceFactoryProvider(module, authenticatorProvider.get(), mapperProvider.get());
  }

  public static NetworkModule_ProvideSessionAwareCustomServiceFactoryProviderFactory create(
      NetworkModule module, Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideSessionAwareCustomServiceFactoryProviderFactory(module, authenticatorProvider, mapperProvider);
  }

  public static ServiceFactoryProvider provideSessionAwareCustomServiceFactoryProvider(
      NetworkModule instance, AuthenticatorFacade authenticator, ObjectMapper mapper) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSessionAwareCustomServiceFactoryProvider(authenticator, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
