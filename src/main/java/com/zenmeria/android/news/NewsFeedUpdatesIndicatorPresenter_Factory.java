/*
 * Dagger factory that builds a NewsFeedUpdatesIndicatorPresenter around a ReutersNewsInteractor.
 * get resolves the interactor provider on each call, so each presenter receives whatever instance
 * that provider returns.
 */
package com.zenmeria.android.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedUpdatesIndicatorPresenter_Factory implements Factory<NewsFeedUpdatesIndicatorPresenter> {
  private final Provider<ReutersNewsInteractor> interactorProvider;

  public NewsFeedUpdatesIndicatorPresenter_Factory(
      Provider<ReutersNewsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NewsFeedUpdatesIndicatorPresenter get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * This lets code outside the graph build the presenter with an interactor it already holds.
   */
  public static NewsFeedUpdatesIndicatorPresenter newInstance(ReutersNewsInteractor interactor) {
    return new NewsFeedUpdatesIndicatorPresenter(interactor);
  }
}
