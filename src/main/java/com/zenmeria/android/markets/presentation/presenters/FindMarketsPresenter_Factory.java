/*
 * Builds FindMarketsPresenter objects from a search interactor and a tracker. Both are held as
 * providers and resolved anew on each get() call, so this factory keeps no shared presenter state.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.zenmeria.android.markets.network.interactors.FindMarketsInteractor;
import com.zenmeria.android.markets.tracking.MarketsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMarketsPresenter_Factory implements Factory<FindMarketsPresenter> {
  private final Provider<FindMarketsInteractor> interactorProvider;

  private final Provider<MarketsTracker> trackerProvider;

  public FindMarketsPresenter_Factory(
      Provider<FindMarketsInteractor> interactorProvider,
      Provider<MarketsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The interactor is resolved first and the tracker second, and the arguments must keep the order
   * of the presenter constructor.
   */
  @Override
  public FindMarketsPresenter get() {
    return newInstance(interactorProvider.get(), trackerProvider.get());
  }

  /**
   * Builds the presenter from dependencies that have already been resolved, with no provider
   * involved.
   */
  public static FindMarketsPresenter newInstance(
      FindMarketsInteractor interactor, MarketsTracker tracker) {
    return new FindMarketsPresenter(interactor, tracker);
  }
}
