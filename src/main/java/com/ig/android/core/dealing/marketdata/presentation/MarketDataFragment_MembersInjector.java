/*
 * Fills four fields of an existing MarketDataFragment: presenter, web view client, navigator and
 * web view tracker. injectMembers takes one value from each provider and hands it to a static
 * setter. The setters can also be called on their own to set a single field.
 */
package com.ig.android.core.dealing.marketdata.presentation;

import com.ig.android.core.base.tracking.WebViewTracker;
import com.ig.android.core.dealing.marketdata.MarketDataWebViewClient;
import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketDataFragment_MembersInjector implements MembersInjector<MarketDataFragment> {
  /**
   * The four providers are kept for the injector's lifetime and are queried again on every
   * injectMembers call.
   */
  public MarketDataFragment_MembersInjector(Provider<MarketDataPresenter> presenterProvider,
      Provider<MarketDataWebViewClient> marketDataWebViewClientProvider,
      Provider<DealingNavigator> navigatorProvider,
      Provider<WebViewTracker> webViewTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.marketDataWebViewClientProvider = marketDataWebViewClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.webViewTrackerProvider = webViewTrackerProvider;
  }

  @Override
  public void injectMembers(MarketDataFragment instance) {
    // Fields are set in a fixed order: presenter, web view client, navigator, tracker. Each
    // provider is called once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectMarketDataWebViewClient(instance, marketDataWebViewClientProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWebViewTracker(instance, webViewTrackerProvider.get());
  }

  /**
   * Direct field writes require presenter, marketDataWebViewClient, navigator and webViewTracker
   * to be accessible from this package on MarketDataFragment.
   */
  public static void injectPresenter(MarketDataFragment instance , MarketDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMarketDataWebViewClient(MarketDataFragment instance , MarketDataWebViewClient marketDataWebViewClient) {
    instance.marketDataWebViewClient = marketDataWebViewClient;
  }

  public static void injectNavigator(MarketDataFragment instance , DealingNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The parameter is named tracker, but it is stored in the fragment's webViewTracker field.
   */
  public static void injectWebViewTracker(MarketDataFragment instance , WebViewTracker tracker) {
    instance.webViewTracker = tracker;
  }

  private final Provider<MarketDataPresenter> presenterProvider;

  private final Provider<MarketDataWebViewClient> marketDataWebViewClientProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  private final Provider<WebViewTracker> webViewTrackerProvider;

}
