/*
 * Creates NewsListPresenter instances from a headline interactor, a TimeProvider and a
 * DealingTracker, each taken from a Dagger provider when get() runs. newInstance is the direct
 * path for callers already holding those three objects.
 */
package com.ig.android.core.dealing.news.newslist;

import com.ig.android.core.base.time.TimeProvider;
import com.ig.android.core.dealing.news.interactor.NewsHeadlineInteractor;
import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<NewsHeadlineInteractor> interactorProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DealingTracker> trackerProvider;

  public NewsListPresenter_Factory(Provider<NewsHeadlineInteractor> interactorProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DealingTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Providers are read left to right, matching the constructor's parameter order: interactor,
    // time source, tracker.
    return newInstance(interactorProvider.get(), timeProviderProvider.get(), trackerProvider.get());
  }

  public static NewsListPresenter newInstance(NewsHeadlineInteractor interactor,
      TimeProvider timeProvider, DealingTracker tracker) {
    return new NewsListPresenter(interactor, timeProvider, tracker);
  }
}
