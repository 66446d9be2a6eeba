/*
 * Supplies a PaymentsUrlProvider to Dagger by passing environment preferences and the payments
 * endpoint provider to the module's provide method; both are fetched from Providers on each get().
 * No create() is declared, so instances come from the public constructor, and no result is cached.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.zenmeria.android.payments.PaymentsEndpointProvider;
import com.zenmeria.android.payments.japanesepayment.PaymentsUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentsUrlProviderFactory implements Factory<PaymentsUrlProvider> {
  private final NetworkModule module;

  private final Provider<EnvironmentPreferences> preferencesProvider;

  private final Provider<PaymentsEndpointProvider> endpointProvider;

  public NetworkModule_ProvidePaymentsUrlProviderFactory(NetworkModule module,
      Provider<EnvironmentPreferences> preferencesProvider,
      Provider<PaymentsEndpointProvider> endpointProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public PaymentsUrlProvider get() {
    // Preferences are resolved before the endpoint provider, which matches the module method's
    // parameter order.
    return providePaymentsUrlProvider(module, preferencesProvider.get(), endpointProvider.get());
  }

  public static PaymentsUrlProvider providePaymentsUrlProvider(NetworkModule instance,
      EnvironmentPreferences preferences, PaymentsEndpointProvider paymentsEndpointProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePaymentsUrlProvider(preferences, paymentsEndpointProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
