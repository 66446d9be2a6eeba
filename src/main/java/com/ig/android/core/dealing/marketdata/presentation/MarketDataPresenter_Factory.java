/*
 * Builds MarketDataPresenter objects from six dependencies: repository, streaming subscription,
 * tab navigator, direction selector, network observer and tracker. create and the constructor
 * store one provider per dependency. Each get call queries all six providers in constructor order
 * and passes the values to newInstance, which calls the presenter's constructor. No value is
 * cached here, so every get call returns a new presenter.
 */
package com.ig.android.core.dealing.marketdata.presentation;

import com.ig.android.core.dealing.deal.DirectionSelector;
import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator;
import com.ig.android.core.dealing.marketdata.network.MarketDataRepository;
import com.ig.android.core.dealing.marketdata.subscription.MarketDataSubscription;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataPresenter_Factory implements Factory<MarketDataPresenter> {
  /**
   * Each field holds the provider for the constructor argument of the same position. Keeping this
   * order matters because newInstance passes the values by position.
   */
  private final Provider<MarketDataRepository> repositoryProvider;

  private final Provider<MarketDataSubscription> subscriptionProvider;

  /**
   * The navigator here is a DealingTabsNavigator, a different type from the DealingNavigator
   * injected into the fragments.
   */
  private final Provider<DealingTabsNavigator> navigatorProvider;

  private final Provider<DirectionSelector> selectorProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<DealingTracker> trackerProvider;

  public MarketDataPresenter_Factory(Provider<MarketDataRepository> repositoryProvider,
      Provider<MarketDataSubscription> subscriptionProvider,
      Provider<DealingTabsNavigator> navigatorProvider,
      Provider<DirectionSelector> selectorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<DealingTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.navigatorProvider = navigatorProvider;
    this.selectorProvider = selectorProvider;
    this.observerProvider = observerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MarketDataPresenter get() {
    // A new subscription and repository reach the presenter only if their providers return new
    // objects; this factory just forwards whatever each provider gives.
    return newInstance(repositoryProvider.get(), subscriptionProvider.get(), navigatorProvider.get(), selectorProvider.get(), observerProvider.get(), trackerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without querying any of them. Values are
   * resolved only when get is called.
   */
  public static MarketDataPresenter_Factory create(
      Provider<MarketDataRepository> repositoryProvider,
      Provider<MarketDataSubscription> subscriptionProvider,
      Provider<DealingTabsNavigator> navigatorProvider,
      Provider<DirectionSelector> selectorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<DealingTracker> trackerProvider) {
    return new MarketDataPresenter_Factory(repositoryProvider, subscriptionProvider, navigatorProvider, selectorProvider, observerProvider, trackerProvider);
  }

  /**
   * Takes ready values in the same six positions as the presenter's constructor, so callers must
   * keep that order.
   */
  public static MarketDataPresenter newInstance(MarketDataRepository repository,
      MarketDataSubscription subscription, DealingTabsNavigator navigator,
      DirectionSelector selector, NetworkConnectionObserver observer, DealingTracker tracker) {
    return new MarketDataPresenter(repository, subscription, navigator, selector, observer, tracker);
  }
}
