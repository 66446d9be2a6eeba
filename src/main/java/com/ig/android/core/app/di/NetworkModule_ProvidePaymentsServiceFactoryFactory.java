/*
 * Builds the payments ServiceFactory for Dagger from the authenticator, the Jackson ObjectMapper,
 * environment preferences and the payments endpoint provider; unlike the demo variant, it passes
 * no hosts object. The constructor or create() keeps the module and four Providers, and get()
 * resolves them and forwards them to the static provide method. No result is kept, so each get()
 * reaches the module again.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.core.session.AuthenticatorFacade;
import com.zenmeria.android.payments.PaymentsEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentsServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<PaymentsEndpointProvider> endpointProvider;

  public NetworkModule_ProvidePaymentsServiceFactoryFactory(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<PaymentsEndpointProvider> endpointProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ServiceFactory get() {
    // Providers are resolved left to right in the module method's parameter order; an exception
    // from one stops the rest from being queried.
    return providePaymentsServiceFactory(module, authenticatorProvider.get(), mapperProvider.get(),
        preferencesProvider.get(), endpointProvider.get());
  }

  public static NetworkModule_ProvidePaymentsServiceFactoryFactory create(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<PaymentsEndpointProvider> endpointProvider) {
    return new NetworkModule_ProvidePaymentsServiceFactoryFactory(module, authenticatorProvider, mapperProvider, preferencesProvider, endpointProvider);
  }

  public static ServiceFactory providePaymentsServiceFactory(NetworkModule instance,
      AuthenticatorFacade authenticator, ObjectMapper mapper, EnvironmentPreferences preferences,
      PaymentsEndpointProvider paymentsEndpointProvider) {
    // A null from the module method is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.providePaymentsServiceFactory(authenticator, mapper, preferences, paymentsEndpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
