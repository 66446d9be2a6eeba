/*
 * Supplies an OkHttpClient from the module's provideOkHttpClient, given a Function1 that receives
 * an OkHttpClient.Builder and returns Unit. That is the same function type the configurator
 * factory in this package produces, so the client's settings follow whatever such a function
 * applies to the builder.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Dagger factory whose OkHttpClient comes from the module's provideOkHttpClient.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Function1 returning Unit is the Java view of a Kotlin lambda taking the builder; it acts by
   * changing the builder rather than by returning a value.
   */
  private final Provider<Function1<OkHttpClient.Builder, Unit>> okHttpConfiguratorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Function1<OkHttpClient.Builder, Unit>> okHttpConfiguratorProvider) {
    this.module = module;
    this.okHttpConfiguratorProvider = okHttpConfiguratorProvider;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Function1<OkHttpClient.Builder, Unit>> okHttpConfiguratorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, okHttpConfiguratorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Function1<OkHttpClient.Builder, Unit> okHttpConfigurator) {
    // The module's client is checked here; a null return raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpConfigurator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // The configurator is resolved on every call, so each client may be built with a freshly
    // obtained function.
    return provideOkHttpClient(module, okHttpConfiguratorProvider.get());
  }
}
