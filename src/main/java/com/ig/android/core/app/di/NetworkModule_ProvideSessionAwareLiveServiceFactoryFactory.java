/*
 * Supplies a live ServiceFactory to Dagger from an authenticator and a Jackson ObjectMapper.
 * create() or the constructor stores the module with one Provider per dependency, and get()
 * resolves both and passes them to the static method, which calls the module and refuses null. The
 * same two inputs feed the other session factories here, so the module method alone decides which
 * ServiceFactory comes back.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.session.AuthenticatorFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSessionAwareLiveServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvideSessionAwareLiveServiceFactoryFactory(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ServiceFactory get() {
    // Each call reaches the module again; no instance is held here.
    return provideSessionAwareLiveServiceFactory(module, authenticatorProvider.get(), mapperProvider.get());
  }

  public static NetworkModule_ProvideSessionAwareLiveServiceFactoryFactory create(
      NetworkModule module, Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvideSessionAwareLiveServiceFactoryFactory(module, authenticatorProvider, mapperProvider);
  }

  public static ServiceFactory provideSessionAwareLiveServiceFactory(NetworkModule instance,
      AuthenticatorFacade authenticator, ObjectMapper mapper) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSessionAwareLiveServiceFactory(authenticator, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
