package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfDealContainerActivity_MembersInjector
    implements MembersInjector<MtfDealContainerActivity> {
  /**
   * Tracker provider is ignored; the field is set only through injectTracker.
   */
  public MtfDealContainerActivity_MembersInjector(Provider<DealingTracker> trackerProvider) {}

  public static void injectTracker(MtfDealContainerActivity instance, DealingTracker tracker) {
    // Overwrites the activity's tracker without checks.
    instance.tracker = tracker;
  }
}
