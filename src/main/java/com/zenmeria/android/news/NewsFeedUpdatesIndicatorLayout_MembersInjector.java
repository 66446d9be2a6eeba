/*
 * Dagger members injector for NewsFeedUpdatesIndicatorLayout. The constructor ignores its provider
 * and injectMembers is empty, so the presenter reaches the layout only through the static
 * injectPresenter.
 */
package com.zenmeria.android.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFeedUpdatesIndicatorLayout_MembersInjector implements MembersInjector<NewsFeedUpdatesIndicatorLayout> {
  public NewsFeedUpdatesIndicatorLayout_MembersInjector(
      Provider<NewsFeedUpdatesIndicatorPresenter> presenterProvider) {
  }

  // Members are set through the static inject method below.
  @Override
  public void injectMembers(NewsFeedUpdatesIndicatorLayout instance) {
  }

  public static void injectPresenter(NewsFeedUpdatesIndicatorLayout instance,
      NewsFeedUpdatesIndicatorPresenter presenter) {
    // This is a direct field write, so the field must be visible within this package. A second
    // call replaces the presenter.
    instance.presenter = presenter;
  }
}
