/*
 * Supplies NewsApi to the Dagger graph by asking NewsModule to build it from a ServiceFactory.
 * get() pulls a ServiceFactory from its provider on every call and hands it to the static
 * provideNewsApi, which rejects a null result.
 */
package com.zenmeria.android.news.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.news.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final NewsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NewsModule_ProvideNewsApiFactory(
      NewsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public NewsApi get() {
    return provideNewsApi(module, serviceFactoryProvider.get());
  }

  public static NewsModule_ProvideNewsApiFactory create(
      NewsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NewsModule_ProvideNewsApiFactory(module, serviceFactoryProvider);
  }

  public static NewsApi provideNewsApi(NewsModule instance, ServiceFactory serviceFactory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null never reaches the classes that depend on NewsApi.
    return Preconditions.checkNotNull(instance.provideNewsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
