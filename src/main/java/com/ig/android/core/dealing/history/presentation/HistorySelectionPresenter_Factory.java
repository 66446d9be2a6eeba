/*
 * Constructs a HistorySelectionPresenter from six collaborators: a time provider, a network
 * connection observer, a string resolver, the dealing account info provider, a date format
 * provider and the provider of the last selected history option. It takes no interactor or
 * repository, only these inputs. The factory stores one Provider for each and resolves them only
 * in get(), building a new presenter on every call. newHistorySelectionPresenter performs the same
 * step for values that are already resolved.
 */
package com.ig.android.core.dealing.history.presentation;

import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.android.core.base.time.TimeProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.history.LastSelectedHistoryOptionProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistorySelectionPresenter_Factory implements Factory<HistorySelectionPresenter> {
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<StringResolver> resolverProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<DateFormatProvider> dateFormatProviderProvider;

  private final Provider<LastSelectedHistoryOptionProvider> lastSelectedOptionProviderProvider;

  /**
   * Parameter order here, in create(), in newHistorySelectionPresenter and in get() follows the
   * presenter's constructor. Because all six types differ, a mismatch fails to compile rather than
   * silently swapping dependencies.
   */
  public HistorySelectionPresenter_Factory(Provider<TimeProvider> timeProviderProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<StringResolver> resolverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<DateFormatProvider> dateFormatProviderProvider,
      Provider<LastSelectedHistoryOptionProvider> lastSelectedOptionProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.observerProvider = observerProvider;
    this.resolverProvider = resolverProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.dateFormatProviderProvider = dateFormatProviderProvider;
    this.lastSelectedOptionProviderProvider = lastSelectedOptionProviderProvider;
  }

  public static HistorySelectionPresenter newHistorySelectionPresenter(TimeProvider timeProvider, NetworkConnectionObserver observer, StringResolver resolver, DealingAccountInfoProvider accountInfoProvider, DateFormatProvider dateFormatProvider, LastSelectedHistoryOptionProvider lastSelectedOptionProvider) {
    return new HistorySelectionPresenter(timeProvider, observer, resolver, accountInfoProvider, dateFormatProvider, lastSelectedOptionProvider);
  }

  /**
   * Wraps the providers only; nothing is resolved here.
   */
  public static HistorySelectionPresenter_Factory create(
      Provider<TimeProvider> timeProviderProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<StringResolver> resolverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider,
      Provider<DateFormatProvider> dateFormatProviderProvider,
      Provider<LastSelectedHistoryOptionProvider> lastSelectedOptionProviderProvider) {
    return new HistorySelectionPresenter_Factory(timeProviderProvider, observerProvider, resolverProvider, accountInfoProviderProvider, dateFormatProviderProvider, lastSelectedOptionProviderProvider);
  }

  @Override
  public HistorySelectionPresenter get() {
    // Providers are called left to right, from the time provider to the last selected option
    // provider. An exception from one stops the rest from being called, and no presenter is built.
    return newHistorySelectionPresenter(timeProviderProvider.get(), observerProvider.get(), resolverProvider.get(), accountInfoProviderProvider.get(), dateFormatProviderProvider.get(), lastSelectedOptionProviderProvider.get());
  }
}
