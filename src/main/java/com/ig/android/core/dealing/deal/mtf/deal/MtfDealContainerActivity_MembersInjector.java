/*
 * Gives an MtfDealContainerActivity its DealingTracker. injectMembers asks the stored Provider for
 * a tracker and passes it to the static injectTracker, which assigns it to the activity's tracker
 * field.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.dealing.tracker.DealingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfDealContainerActivity_MembersInjector
    implements MembersInjector<MtfDealContainerActivity> {
  private final Provider<DealingTracker> trackerProvider;

  public MtfDealContainerActivity_MembersInjector(Provider<DealingTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(MtfDealContainerActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(MtfDealContainerActivity instance, DealingTracker tracker) {
    // Plain assignment with no null check, so a null tracker is stored as given.
    instance.tracker = tracker;
  }
}
