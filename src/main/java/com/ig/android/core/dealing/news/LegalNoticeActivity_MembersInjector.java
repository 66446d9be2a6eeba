/*
 * Writes a WebViewTracker into the webViewTracker field of a LegalNoticeActivity. injectMembers
 * resolves the provider once per call and assigns the result through injectWebViewTracker.
 */
package com.ig.android.core.dealing.news;

import com.ig.android.core.base.tracking.WebViewTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalNoticeActivity_MembersInjector implements MembersInjector<LegalNoticeActivity> {
  private final Provider<WebViewTracker> trackerProvider;

  public LegalNoticeActivity_MembersInjector(Provider<WebViewTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(LegalNoticeActivity instance) {
    injectWebViewTracker(instance, trackerProvider.get());
  }

  public static void injectWebViewTracker(
      LegalNoticeActivity instance, WebViewTracker tracker) {
    // Plain field assignment, so repeated injection replaces the earlier tracker.
    instance.webViewTracker = tracker;
  }
}
