/*
 * Populates three fields of a NewsListFragment from their own Dagger providers: the presenter, the
 * list adapter and the dealing navigator. injectMembers pulls from the providers in that order and
 * writes through the static setters. These setters assign the fragment's fields directly, so those
 * fields must be visible from this package.
 */
package com.ig.android.core.dealing.news.newslist;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> presenterProvider;

  private final Provider<NewsListAdapter> newsListAdapterProvider;

  private final Provider<DealingNavigator> dealingNavigatorProvider;

  public NewsListFragment_MembersInjector(Provider<NewsListPresenter> presenterProvider,
      Provider<NewsListAdapter> newsListAdapterProvider,
      Provider<DealingNavigator> dealingNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListAdapterProvider = newsListAdapterProvider;
    this.dealingNavigatorProvider = dealingNavigatorProvider;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // Injection order is presenter, then adapter, then navigator, so a failure in an earlier
    // provider leaves the later fields untouched.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListAdapter(instance, newsListAdapterProvider.get());
    injectDealingNavigator(instance, dealingNavigatorProvider.get());
  }

  public static void injectDealingNavigator(NewsListFragment instance, DealingNavigator navigator) {
    instance.dealingNavigator = navigator;
  }

  public static void injectNewsListAdapter(NewsListFragment instance, NewsListAdapter adapter) {
    instance.newsListAdapter = adapter;
  }

  public static void injectPresenter(NewsListFragment instance, NewsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
