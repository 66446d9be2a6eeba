/*
 * Produces the Function1<OkHttpClient.Builder, Unit> configurator by handing a Dispatcher,
 * DeveloperTools and an Android Context to the module's provideOkHttpConfigurator. get() resolves
 * the three inputs in that order on every call, and the static method raises NullPointerException
 * on a null function. The returned function is the input type of the OkHttpClient factory, so
 * whatever it does to a builder shapes the client built there.
 */
package com.ig.android.core.app.di;

import android.content.Context;

import com.ig.android.core.app.tools.DeveloperTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpConfiguratorFactory implements Factory<Function1<OkHttpClient.Builder, Unit>> {
  private final NetworkModule module;

  /**
   * OkHttp's Dispatcher governs how asynchronous requests are queued and run; this provider is
   * resolved each time get() runs.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<DeveloperTools> developerToolsProvider;

  /**
   * Android Context handed to the module; which Context arrives depends on the graph's binding.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpConfiguratorFactory(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider, Provider<DeveloperTools> developerToolsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.developerToolsProvider = developerToolsProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideOkHttpConfiguratorFactory create(NetworkModule module,
      Provider<Dispatcher> dispatcherProvider, Provider<DeveloperTools> developerToolsProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpConfiguratorFactory(module, dispatcherProvider, developerToolsProvider, contextProvider);
  }

  public static Function1<OkHttpClient.Builder, Unit> provideOkHttpConfigurator(NetworkModule instance,
      Dispatcher dispatcher, DeveloperTools developerTools, Context context) {
    // A null function from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideOkHttpConfigurator(dispatcher, developerTools, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function1<OkHttpClient.Builder, Unit> get() {
    // Order dispatcher, developer tools, context must match provideOkHttpConfigurator's
    // parameters, since arguments are passed by position.
    return provideOkHttpConfigurator(module, dispatcherProvider.get(), developerToolsProvider.get(), contextProvider.get());
  }
}
