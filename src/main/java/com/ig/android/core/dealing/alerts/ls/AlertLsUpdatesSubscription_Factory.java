/*
 * Creates AlertLsUpdatesSubscription instances from a streamer client and the subscription details
 * object. Both are fetched from their Providers on each get() call and passed straight to the
 * subscription constructor through newInstance.
 */
package com.ig.android.core.dealing.alerts.ls;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertLsUpdatesSubscription_Factory implements Factory<AlertLsUpdatesSubscription> {
  private final Provider<RxStreamerClient> rxStreamerClientProvider;

  /**
   * This Provider is resolved on every get(). AlertLsUpdateSubscriptionDetails_Factory.get()
   * builds a new details object per call, so whether each subscription gets its own depends on how
   * this Provider is bound.
   */
  private final Provider<AlertLsUpdateSubscriptionDetails> detailsProvider;

  public AlertLsUpdatesSubscription_Factory(
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<AlertLsUpdateSubscriptionDetails> detailsProvider) {
    this.rxStreamerClientProvider = rxStreamerClientProvider;
    this.detailsProvider = detailsProvider;
  }

  @Override
  public AlertLsUpdatesSubscription get() {
    return newInstance(rxStreamerClientProvider.get(), detailsProvider.get());
  }

  public static AlertLsUpdatesSubscription_Factory create(
      Provider<RxStreamerClient> rxStreamerClientProvider,
      Provider<AlertLsUpdateSubscriptionDetails> detailsProvider) {
    return new AlertLsUpdatesSubscription_Factory(rxStreamerClientProvider, detailsProvider);
  }

  public static AlertLsUpdatesSubscription newInstance(RxStreamerClient rxStreamerClient,
      AlertLsUpdateSubscriptionDetails details) {
    return new AlertLsUpdatesSubscription(rxStreamerClient, details);
  }
}
