/*
 * Builds BrowseMarketsPresenter objects from an interactor supplied by an injected provider. The
 * provider is stored when the factory is made and is read again on each get() call, so the factory
 * never holds a presenter or an interactor itself.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.zenmeria.android.markets.network.interactors.BrowseMarketsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseMarketsPresenter_Factory implements Factory<BrowseMarketsPresenter> {
  private final Provider<BrowseMarketsInteractor> interactorProvider;

  public BrowseMarketsPresenter_Factory(Provider<BrowseMarketsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * This resolves the interactor anew on each call, so whether presenters share one interactor
   * depends only on how that provider is scoped.
   */
  @Override
  public BrowseMarketsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static BrowseMarketsPresenter_Factory create(
      Provider<BrowseMarketsInteractor> interactorProvider) {
    return new BrowseMarketsPresenter_Factory(interactorProvider);
  }

  /**
   * Lets callers that already hold an interactor build a presenter directly, without any provider.
   */
  public static BrowseMarketsPresenter newInstance(BrowseMarketsInteractor interactor) {
    return new BrowseMarketsPresenter(interactor);
  }
}
