/*
 * Produces NewsListAdapter objects, each given a NewsListViewHolderPresenter from the provider.
 */
package com.ig.android.core.dealing.news.newslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListAdapter_Factory implements Factory<NewsListAdapter> {
  private final Provider<NewsListViewHolderPresenter> presenterProvider;

  public NewsListAdapter_Factory(Provider<NewsListViewHolderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsListAdapter get() {
    // A new adapter is built per call, and the provider is queried again for its presenter each
    // time.
    return newInstance(presenterProvider.get());
  }

  public static NewsListAdapter newInstance(NewsListViewHolderPresenter presenter) {
    return new NewsListAdapter(presenter);
  }
}
