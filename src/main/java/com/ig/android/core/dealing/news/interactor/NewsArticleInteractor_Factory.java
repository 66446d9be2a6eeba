/*
 * Assembles a NewsArticleInteractor from a NewsRepository and a NetworkConnectionObserver. Each
 * time get() runs, the two providers are read in constructor order. newInstance builds the
 * interactor from objects the caller already has.
 */
package com.ig.android.core.dealing.news.interactor;

import com.ig.android.core.dealing.news.gateway.NewsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsArticleInteractor_Factory implements Factory<NewsArticleInteractor> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public NewsArticleInteractor_Factory(Provider<NewsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public NewsArticleInteractor get() {
    // The repository provider is read first, so if it throws, the observer provider is never
    // asked.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static NewsArticleInteractor_Factory create(Provider<NewsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new NewsArticleInteractor_Factory(repositoryProvider, observerProvider);
  }

  public static NewsArticleInteractor newInstance(NewsRepository repository,
      NetworkConnectionObserver observer) {
    // No null checks happen here: whatever the providers return goes straight to the constructor.
    return new NewsArticleInteractor(repository, observer);
  }
}
