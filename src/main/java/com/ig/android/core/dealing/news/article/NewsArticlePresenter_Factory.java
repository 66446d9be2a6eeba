/*
 * Builds a NewsArticlePresenter through Dagger's Factory interface, using the NewsTextSizeSettings
 * that its provider supplies.
 */
package com.ig.android.core.dealing.news.article;

import com.ig.android.core.dealing.news.NewsTextSizeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsArticlePresenter_Factory implements Factory<NewsArticlePresenter> {
  private final Provider<NewsTextSizeSettings> settingsProvider;

  public NewsArticlePresenter_Factory(Provider<NewsTextSizeSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NewsArticlePresenter get() {
    // Each get() call constructs a new presenter, while the settings object may be shared,
    // depending on how its provider is bound.
    return newInstance(settingsProvider.get());
  }

  public static NewsArticlePresenter newInstance(NewsTextSizeSettings settings) {
    return new NewsArticlePresenter(settings);
  }
}
