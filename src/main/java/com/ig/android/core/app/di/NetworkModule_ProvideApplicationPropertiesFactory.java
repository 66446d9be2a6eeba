/*
 * Supplies ApplicationProperties by passing an ApplicationPropertiesProvider into the module's
 * provideApplicationProperties. get() resolves that provider once per call, and the static method
 * turns a null result into a NullPointerException.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.ApplicationPropertiesProvider;
import com.ig.core.session.info.ApplicationProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApplicationPropertiesFactory implements Factory<ApplicationProperties> {
  private final NetworkModule module;

  /**
   * Holds the dependency's Provider rather than a value; nothing is resolved until get() runs.
   */
  private final Provider<ApplicationPropertiesProvider> applicationPropertiesProvider;

  public NetworkModule_ProvideApplicationPropertiesFactory(NetworkModule module,
      Provider<ApplicationPropertiesProvider> applicationPropertiesProvider) {
    this.module = module;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  public static NetworkModule_ProvideApplicationPropertiesFactory create(NetworkModule module,
      Provider<ApplicationPropertiesProvider> applicationPropertiesProvider) {
    return new NetworkModule_ProvideApplicationPropertiesFactory(module, applicationPropertiesProvider);
  }

  public static ApplicationProperties provideApplicationProperties(NetworkModule instance,
      ApplicationPropertiesProvider applicationPropertiesProvider) {
    // The message names the contract being broken: the module method is not marked nullable, so
    // null is refused.
    return Preconditions.checkNotNull(instance.provideApplicationProperties(applicationPropertiesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApplicationProperties get() {
    return provideApplicationProperties(module, applicationPropertiesProvider.get());
  }
}
