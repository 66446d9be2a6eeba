/*
 * Creates NewsHeadlineInteractor objects from a NewsRepository and a NetworkConnectionObserver.
 * get() draws both from their Dagger providers, while create() and newInstance cover callers
 * holding providers or finished objects respectively.
 */
package com.ig.android.core.dealing.news.interactor;

import com.ig.android.core.dealing.news.gateway.NewsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsHeadlineInteractor_Factory implements Factory<NewsHeadlineInteractor> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public NewsHeadlineInteractor_Factory(Provider<NewsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public NewsHeadlineInteractor get() {
    // Both providers are queried again for every interactor built, with the repository first and
    // the observer second.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static NewsHeadlineInteractor_Factory create(Provider<NewsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new NewsHeadlineInteractor_Factory(repositoryProvider, observerProvider);
  }

  public static NewsHeadlineInteractor newInstance(NewsRepository repository,
      NetworkConnectionObserver observer) {
    // The arguments reach the constructor unchanged and unchecked.
    return new NewsHeadlineInteractor(repository, observer);
  }
}
