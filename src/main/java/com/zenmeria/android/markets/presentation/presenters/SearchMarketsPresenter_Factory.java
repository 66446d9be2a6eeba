/*
 * Builds SearchMarketsPresenter objects with no dependencies; each get() returns a new presenter.
 */
package com.zenmeria.android.markets.presentation.presenters;

import dagger.internal.Factory;

public final class SearchMarketsPresenter_Factory implements Factory<SearchMarketsPresenter> {
  @Override
  public SearchMarketsPresenter get() {
    return newInstance();
  }

  /**
   * Calls the no-argument constructor, so no presenter state is shared between instances.
   */
  public static SearchMarketsPresenter newInstance() {
    return new SearchMarketsPresenter();
  }

  private static final class SingletonHolder {
    static {
      new SearchMarketsPresenter_Factory();
    }
  }
}
