/*
 * Adapts the NewsModule method that builds a NewsApi from a ServiceFactory into a Dagger Factory.
 * get() takes a ServiceFactory from its provider and passes it, with the module, to the static
 * provideNewsApi, which also serves callers that already hold both objects.
 */
package com.ig.android.core.dealing.news.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.news.gateway.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final NewsModule module;
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NewsModule_ProvideNewsApiFactory(NewsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(module, serviceFactoryProvider.get());
  }

  public static NewsModule_ProvideNewsApiFactory create(NewsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new NewsModule_ProvideNewsApiFactory(module, serviceFactoryProvider);
  }

  public static NewsApi provideNewsApi(NewsModule instance, ServiceFactory serviceFactory) {
    // A null result from the module becomes a NullPointerException carrying this message, so a
    // null NewsApi is never returned.
    return Preconditions.checkNotNull(instance.provideNewsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
