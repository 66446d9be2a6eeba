/*
 * Injects a ThreeDSecurePresenter and a WebViewTracker into the presenter and tracker fields of an
 * existing ThreeDSecureActivity. injectMembers takes one value from each provider and passes it to
 * the matching static setter.
 */
package com.zenmeria.android.payments.cards.threedsecure;

import com.ig.android.core.base.tracking.WebViewTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeDSecureActivity_MembersInjector implements MembersInjector<ThreeDSecureActivity> {
  private final Provider<ThreeDSecurePresenter> presenterProvider;

  private final Provider<WebViewTracker> trackerProvider;

  public ThreeDSecureActivity_MembersInjector(Provider<ThreeDSecurePresenter> presenterProvider, Provider<WebViewTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ThreeDSecureActivity instance) {
    // Both providers are read on every call, so a repeat injection overwrites both fields with
    // whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(ThreeDSecureActivity instance,
      ThreeDSecurePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(ThreeDSecureActivity instance, WebViewTracker tracker) {
    // Writes the field directly with no null check, so a null tracker is stored as given.
    instance.tracker = tracker;
  }
}
