/*
 * Dagger factory for NewsAdapter that hands the adapter a provider of ReutersNewsItemPresenter
 * rather than a presenter already resolved.
 */
package com.zenmeria.android.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAdapter_Factory implements Factory<NewsAdapter> {
  private final Provider<ReutersNewsItemPresenter> presenterProvider;

  public NewsAdapter_Factory(Provider<ReutersNewsItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsAdapter get() {
    // The provider is passed on unresolved, so the adapter can call get each time it needs a
    // presenter.
    return newInstance(presenterProvider);
  }

  public static NewsAdapter newInstance(Provider<ReutersNewsItemPresenter> presenterProvider) {
    return new NewsAdapter(presenterProvider);
  }
}
