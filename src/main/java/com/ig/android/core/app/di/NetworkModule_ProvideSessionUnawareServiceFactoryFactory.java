/*
 * Supplies a ServiceFactory to Dagger through the module's provideSessionUnawareServiceFactory,
 * which still receives the authenticator alongside the Jackson ObjectMapper. The constructor or
 * create() stores the module and both Providers; get() resolves them and forwards them to the
 * static method, which rejects null.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSessionUnawareServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideSessionUnawareServiceFactoryFactory(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceFactory get() {
    // Every get() resolves both Providers and calls the module again; nothing is stored between
    // calls.
    return provideSessionUnawareServiceFactory(module, authenticatorProvider.get(), mapperProvider.get());
  }

  public static NetworkModule_ProvideSessionUnawareServiceFactoryFactory create(
      NetworkModule module, Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideSessionUnawareServiceFactoryFactory(module, authenticatorProvider, mapperProvider);
  }

  public static ServiceFactory provideSessionUnawareServiceFactory(NetworkModule instance,
      AuthenticatorFacade authenticator, ObjectMapper mapper) {
    // A null return raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSessionUnawareServiceFactory(authenticator, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
