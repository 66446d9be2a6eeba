/*
 * Builds the payments demo ServiceFactory for Dagger from five dependencies: the authenticator,
 * the Jackson ObjectMapper, environment preferences, the hosts object and the payments endpoint
 * provider. create() or the constructor stores the module and one Provider per dependency. get()
 * pulls a value from each Provider and hands them to the static provide method, which calls the
 * module and rejects a null result. Nothing is cached here, so every get() asks the module again.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.app.IgHosts;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.core.session.AuthenticatorFacade;
import com.zenmeria.android.payments.PaymentsEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentsDemoServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  private final Provider<AuthenticatorFacade> authenticatorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<IgHosts> hostsProvider;

  private final Provider<PaymentsEndpointProvider> endpointProvider;

  public NetworkModule_ProvidePaymentsDemoServiceFactoryFactory(NetworkModule module,
      Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EnvironmentPreferences> preferencesProvider, Provider<IgHosts> hostsProvider,
      Provider<PaymentsEndpointProvider> endpointProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.mapperProvider = mapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.hostsProvider = hostsProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ServiceFactory get() {
    // Java evaluates arguments left to right, so the Providers are queried in declaration order;
    // if one throws, the later ones are never asked.
    return providePaymentsDemoServiceFactory(module, authenticatorProvider.get(),
        mapperProvider.get(), preferencesProvider.get(), hostsProvider.get(), endpointProvider.get());
  }

  public static NetworkModule_ProvidePaymentsDemoServiceFactoryFactory create(
      NetworkModule module, Provider<AuthenticatorFacade> authenticatorProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<EnvironmentPreferences> preferencesProvider, Provider<IgHosts> hostsProvider,
      Provider<PaymentsEndpointProvider> endpointProvider) {
    return new NetworkModule_ProvidePaymentsDemoServiceFactoryFactory(module, authenticatorProvider, mapperProvider, preferencesProvider, hostsProvider, endpointProvider);
  }

  public static ServiceFactory providePaymentsDemoServiceFactory(NetworkModule instance,
      AuthenticatorFacade authenticator, ObjectMapper mapper, EnvironmentPreferences preferences,
      IgHosts igHosts, PaymentsEndpointProvider paymentsEndpointProvider) {
    // Static, so the module method can be reached with ready values and no factory instance; a
    // null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePaymentsDemoServiceFactory(authenticator, mapper, preferences, igHosts, paymentsEndpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
