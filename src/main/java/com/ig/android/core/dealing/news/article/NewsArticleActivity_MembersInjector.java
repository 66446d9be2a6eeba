/*
 * Sets the presenter field of a NewsArticleActivity from a Dagger provider, so the activity
 * receives its NewsArticlePresenter without building one itself.
 */
package com.ig.android.core.dealing.news.article;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsArticleActivity_MembersInjector implements MembersInjector<NewsArticleActivity> {
  private final Provider<NewsArticlePresenter> presenterProvider;

  public NewsArticleActivity_MembersInjector(
      Provider<NewsArticlePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsArticleActivity instance) {
    // Asks the provider for a presenter on each injection, so calling this twice on one activity
    // replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewsArticleActivity instance, NewsArticlePresenter presenter) {
    instance.presenter = presenter;
  }
}
