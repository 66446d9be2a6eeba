/*
 * Supplies NewsRepository instances, each built around a NewsApi drawn from the provider. create()
 * wraps a provider in a factory, and newInstance() builds a repository without one.
 */
package com.ig.android.core.dealing.news.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<NewsApi> apiProvider;

  public NewsRepository_Factory(Provider<NewsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewsRepository get() {
    // A fresh repository is constructed on every call.
    return newInstance(apiProvider.get());
  }

  public static NewsRepository_Factory create(Provider<NewsApi> apiProvider) {
    return new NewsRepository_Factory(apiProvider);
  }

  public static NewsRepository newInstance(NewsApi api) {
    return new NewsRepository(api);
  }
}
