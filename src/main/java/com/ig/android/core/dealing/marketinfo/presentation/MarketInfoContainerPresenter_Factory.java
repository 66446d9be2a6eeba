/*
 * Builds MarketInfoContainerPresenter from six providers: a Single instrument, an Observable of
 * ValidationStatus, a network connection observer, account info, a Flowable of MarketStatus and a
 * Refreshable. get() resolves each provider once and passes the results, in that order, to
 * newInstance, which calls the presenter constructor. The class has no static create method, so
 * instances of the factory come from its constructor.
 */
package com.ig.android.core.dealing.marketinfo.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.trade.ValidationStatus;
import com.ig.android.core.dealing.utils.Refreshable;
import com.ig.android.core.instruments.data.MarketStatus;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Provider;

public final class MarketInfoContainerPresenter_Factory implements Factory<MarketInfoContainerPresenter> {
  /**
   * Supplies the presenter's first argument, a Single of the instrument. The stream is handed over
   * unsubscribed.
   */
  private final Provider<Single<InstrumentWithName>> singleProvider;

  /**
   * Supplies the Observable of ValidationStatus passed as the second argument. This class never
   * subscribes to it.
   */
  private final Provider<Observable<ValidationStatus>> observableProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * Supplies the Flowable of MarketStatus. Like the other streams, it is passed on without being
   * subscribed to.
   */
  private final Provider<Flowable<MarketStatus>> marketStatusProvider;

  private final Provider<Refreshable> refreshableProvider;

  public MarketInfoContainerPresenter_Factory(Provider<Single<InstrumentWithName>> singleProvider,
      Provider<Observable<ValidationStatus>> observableProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<Flowable<MarketStatus>> marketStatusProvider,
      Provider<Refreshable> refreshableProvider) {
    this.singleProvider = singleProvider;
    this.observableProvider = observableProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.marketStatusProvider = marketStatusProvider;
    this.refreshableProvider = refreshableProvider;
  }

  @Override
  public MarketInfoContainerPresenter get() {
    // Resolves all six providers on every call, so two presenters built here share streams only if
    // the bindings return shared instances.
    return newInstance(
        singleProvider.get(),
        observableProvider.get(),
        networkObserverProvider.get(),
        accountInfoProvider.get(),
        marketStatusProvider.get(),
        refreshableProvider.get());
  }

  /**
   * The parameters keep provider-style names, but each one receives an already resolved value, not
   * a Provider.
   */
  public static MarketInfoContainerPresenter newInstance(Single<InstrumentWithName> singleProvider,
      Observable<ValidationStatus> observableProvider,
      NetworkConnectionObserver networkObserverProvider,
      DealingAccountInfoProvider accountInfoProvider,
      Flowable<MarketStatus> marketStatusProvider, Refreshable refreshableProvider) {
    return new MarketInfoContainerPresenter(
        singleProvider,
        observableProvider,
        networkObserverProvider,
        accountInfoProvider,
        marketStatusProvider,
        refreshableProvider);
  }
}
