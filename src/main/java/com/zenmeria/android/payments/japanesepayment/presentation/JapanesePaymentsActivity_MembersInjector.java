/*
 * Sets three fields of a JapanesePaymentsActivity from Dagger providers. injectMembers takes one
 * value from each provider and passes it to the matching static inject method, which writes it
 * directly into the activity's field. Because each inject method is static, it can also be called
 * on its own to set one field to a chosen value.
 */
package com.zenmeria.android.payments.japanesepayment.presentation;

import com.ig.android.core.base.tracking.WebViewTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JapanesePaymentsActivity_MembersInjector implements MembersInjector<JapanesePaymentsActivity> {
  private final Provider<JapanesePaymentsPresenter> presenterProvider;

  /**
   * Supplies a boxed Boolean, but injectFlag takes a primitive boolean, so a null from this
   * provider throws NullPointerException when it is unboxed.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<WebViewTracker> webViewTrackerProvider;

  public JapanesePaymentsActivity_MembersInjector(Provider<JapanesePaymentsPresenter> presenterProvider, Provider<Boolean> flagProvider,
      Provider<WebViewTracker> webViewTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.flagProvider = flagProvider;
    this.webViewTrackerProvider = webViewTrackerProvider;
  }

  @Override
  public void injectMembers(JapanesePaymentsActivity instance) {
    // Fields are set in this order: tracker, then presenter, then flag. Each provider is asked
    // once per call. If one provider throws, the fields after it stay unset.
    injectWebViewTracker(instance, webViewTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFlag(instance, flagProvider.get());
  }

  public static void injectWebViewTracker(JapanesePaymentsActivity instance, WebViewTracker webViewTracker) {
    instance.webViewTracker = webViewTracker;
  }

  public static void injectPresenter(JapanesePaymentsActivity instance, JapanesePaymentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFlag(JapanesePaymentsActivity instance, boolean flag) {
    instance.flag = flag;
  }
}
