/*
 * Builds QuickFxParentPresenter instances for Dagger from deal preference storage and a dealing
 * tracker; get resolves the two providers in that order and hands the values to newInstance.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFxParentPresenter_Factory implements Factory<QuickFxParentPresenter> {
  private final Provider<DealPreferencesStorage> storageProvider;

  private final Provider<DealingTracker> trackerProvider;

  public QuickFxParentPresenter_Factory(Provider<DealPreferencesStorage> storageProvider,
      Provider<DealingTracker> trackerProvider) {
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QuickFxParentPresenter get() {
    return newInstance(storageProvider.get(), trackerProvider.get());
  }

  public static QuickFxParentPresenter newInstance(DealPreferencesStorage storage,
      DealingTracker tracker) {
    // A new presenter each call, built from the given storage and tracker.
    return new QuickFxParentPresenter(storage, tracker);
  }
}
