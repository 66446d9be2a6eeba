/*
 * Builds NewsListViewHolderPresenter objects around the IsoDateFormatter supplied by its provider.
 */
package com.ig.android.core.dealing.news.newslist;

import com.ig.android.core.dealing.news.IsoDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListViewHolderPresenter_Factory implements Factory<NewsListViewHolderPresenter> {
  private final Provider<IsoDateFormatter> formatterProvider;

  public NewsListViewHolderPresenter_Factory(Provider<IsoDateFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public NewsListViewHolderPresenter get() {
    // Every call yields a new presenter, and whether the formatter is also new depends on the
    // provider's binding.
    return newInstance(formatterProvider.get());
  }

  public static NewsListViewHolderPresenter newInstance(IsoDateFormatter formatter) {
    return new NewsListViewHolderPresenter(formatter);
  }
}
