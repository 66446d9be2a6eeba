/*
 * Supplies a ServiceFactory to Dagger: get() resolves an authenticator and a Jackson ObjectMapper
 * from their Providers and passes them, with the stored module, to the static provide method. That
 * method calls the module and throws a NullPointerException with the given message if the module
 * returns null. No result is cached in this class.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSessionAwareServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideSessionAwareServiceFactoryFactory(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceFactory get() {
    // Arguments are evaluated left to right, so the authenticator Provider is asked first.
    return provideSessionAwareServiceFactory(module, authenticatorProvider.get(), mapperProvider.get());
  }

  public static NetworkModule_ProvideSessionAwareServiceFactoryFactory create(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideSessionAwareServiceFactoryFactory(module, authenticatorProvider, mapperProvider);
  }

  public static ServiceFactory provideSessionAwareServiceFactory(NetworkModule instance,
      AuthenticatorFacade authenticator, ObjectMapper mapper) {
    // Static, so the module can be invoked with ready values and no factory instance.
    return Preconditions.checkNotNull(instance.provideSessionAwareServiceFactory(authenticator, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
