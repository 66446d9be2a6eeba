/*
 * Produces a ServiceFactory for client onboarding from an OkHttpClient, a Jackson ObjectMapper,
 * the environment preferences and an endpoint provider, all forwarded to the module's
 * provideClientOnboardingServiceFactory. get() resolves the four providers in declaration order
 * and passes them positionally to the static method, which throws NullPointerException if the
 * module yields null. ServiceFactory is the same type the categories and inbox API factories here
 * take as input.
 */
package com.ig.android.core.app.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.app.featureflags.ClientOnboardingEndpointProvider;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.session.interactor.EnvironmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideClientOnboardingServiceFactoryFactory implements Factory<ServiceFactory> {
  private final NetworkModule module;

  /**
   * Resolved anew on each get(); whether services share one OkHttpClient, and so one connection
   * pool, depends on that binding's scope.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Jackson mapper passed through untouched to the module method.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<EnvironmentPreferences> environmentPreferencesProvider;

  /**
   * Last of the four inputs; its position in the call on the line below must match the module
   * method's signature.
   */
  private final Provider<ClientOnboardingEndpointProvider> clientOnboardingEndpointProvider;

  public NetworkModule_ProvideClientOnboardingServiceFactoryFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<EnvironmentPreferences> environmentPreferencesProvider,
      Provider<ClientOnboardingEndpointProvider> clientOnboardingEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.clientOnboardingEndpointProvider = clientOnboardingEndpointProvider;
  }

  public static NetworkModule_ProvideClientOnboardingServiceFactoryFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<EnvironmentPreferences> environmentPreferencesProvider,
      Provider<ClientOnboardingEndpointProvider> clientOnboardingEndpointProvider) {
    return new NetworkModule_ProvideClientOnboardingServiceFactoryFactory(module, okHttpClientProvider, objectMapperProvider, environmentPreferencesProvider, clientOnboardingEndpointProvider);
  }

  public static ServiceFactory provideClientOnboardingServiceFactory(NetworkModule instance,
      OkHttpClient okHttpClient, ObjectMapper objectMapper,
      EnvironmentPreferences environmentPreferences,
      ClientOnboardingEndpointProvider clientOnboardingEndpointProvider) {
    // A null ServiceFactory from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideClientOnboardingServiceFactory(okHttpClient, objectMapper, environmentPreferences, clientOnboardingEndpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceFactory get() {
    // The four providers are read left to right on each call, so every ServiceFactory is built
    // from whatever instances they return at that moment.
    return provideClientOnboardingServiceFactory(module, okHttpClientProvider.get(), objectMapperProvider.get(), environmentPreferencesProvider.get(), clientOnboardingEndpointProvider.get());
  }
}
