/*
 * Fills two fields on an existing HowToPayUsFragment, its presenter and its web view tracker, each
 * from its own provider. injectMembers resolves the providers one after the other and writes each
 * value through its own static helper. The helpers can also be called alone to set a single field.
 */
package com.zenmeria.android.payments.bank.deposit.presentation;

import com.ig.android.core.base.tracking.WebViewTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToPayUsFragment_MembersInjector implements MembersInjector<HowToPayUsFragment> {
  private final Provider<HowToPayUsPresenter> presenterProvider;
  private final Provider<WebViewTracker> trackerProvider;

  public HowToPayUsFragment_MembersInjector(Provider<HowToPayUsPresenter> presenterProvider,
      Provider<WebViewTracker> trackerProvider) {
      this.presenterProvider = presenterProvider;
      this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(HowToPayUsFragment instance) {
      injectPresenter(instance, presenterProvider.get());
      // Runs only after the presenter has been assigned, so the presenter provider is always
      // queried before the tracker provider.
      injectWebViewTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(HowToPayUsFragment instance, HowToPayUsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWebViewTracker(HowToPayUsFragment instance, WebViewTracker tracker) {
    // Direct field writes like this one require that the fragment's fields are not private.
    instance.webViewTracker = tracker;
  }
}
