/*
 * Builds MarketInfoPresenter from a MarketInfoInteractor and a DealingTracker, each taken from a
 * stored provider. get() resolves both on every call and delegates to newInstance. newInstance
 * also serves callers that already hold the two values.
 */
package com.ig.android.core.dealing.marketinfo.presentation;

import com.ig.android.core.dealing.marketinfo.network.interactor.MarketInfoInteractor;
import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketInfoPresenter_Factory implements Factory<MarketInfoPresenter> {
  private final Provider<MarketInfoInteractor> interactorProvider;

  private final Provider<DealingTracker> trackerProvider;

  public MarketInfoPresenter_Factory(Provider<MarketInfoInteractor> interactorProvider,
      Provider<DealingTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MarketInfoPresenter get() {
    // The interactor is resolved before the tracker, matching the constructor's argument order.
    // Nothing is reused between calls.
    return newInstance(interactorProvider.get(), trackerProvider.get());
  }

  public static MarketInfoPresenter newInstance(MarketInfoInteractor interactor,
      DealingTracker tracker) {
    return new MarketInfoPresenter(interactor, tracker);
  }
}
