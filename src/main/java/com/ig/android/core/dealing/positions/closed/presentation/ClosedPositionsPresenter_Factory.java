/*
 * Builds ClosedPositionsPresenter from the closed-positions interactor, a dealing tracker and
 * account info, resolving all three providers on each get and handing them to newInstance in that
 * order. newInstance is the direct-construction path when the three objects are already in hand.
 */
package com.ig.android.core.dealing.positions.closed.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.positions.closed.interactor.ClosedPositionsInteractor;
import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedPositionsPresenter_Factory implements Factory<ClosedPositionsPresenter> {
  private final Provider<ClosedPositionsInteractor> interactorProvider;

  private final Provider<DealingTracker> trackerProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public ClosedPositionsPresenter_Factory(
      Provider<ClosedPositionsInteractor> interactorProvider,
      Provider<DealingTracker> trackerProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ClosedPositionsPresenter get() {
    // Each call resolves the interactor again, so presenters share one interactor only if that
    // binding is scoped.
    return newInstance(
        interactorProvider.get(), trackerProvider.get(), accountInfoProvider.get());
  }

  public static ClosedPositionsPresenter newInstance(
      ClosedPositionsInteractor interactor,
      DealingTracker tracker,
      DealingAccountInfoProvider accountInfoProvider) {
    return new ClosedPositionsPresenter(interactor, tracker, accountInfoProvider);
  }
}
