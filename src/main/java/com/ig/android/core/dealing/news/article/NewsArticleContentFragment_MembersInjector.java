/*
 * Fills the presenter and tracker fields of a NewsArticleContentFragment from two Dagger
 * providers. injectMembers fetches both and hands each to a static setter, and other code can call
 * those setters directly with its own objects.
 */
package com.ig.android.core.dealing.news.article;

import com.ig.android.core.base.tracking.WebViewTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsArticleContentFragment_MembersInjector implements MembersInjector<NewsArticleContentFragment> {
  private final Provider<NewsArticleContentPresenter> presenterProvider;

  private final Provider<WebViewTracker> trackerProvider;

  public NewsArticleContentFragment_MembersInjector(
      Provider<NewsArticleContentPresenter> presenterProvider, Provider<WebViewTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(NewsArticleContentFragment instance) {
    // The presenter is fetched and set before the tracker, so if the presenter provider throws,
    // the tracker field is left as it was.
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(NewsArticleContentFragment instance, WebViewTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(NewsArticleContentFragment instance,
      NewsArticleContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
