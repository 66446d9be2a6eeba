/*
 * Builds a ChartPresenter from a ChartsInteractor, a NetworkConnectionObserver and a Flowable of
 * PositionDetails. get() resolves the three providers and passes them to newInstance, which calls
 * the constructor directly. Nothing is cached, so each get() creates a new presenter.
 */
package com.ig.android.core.dealing.deal.chart.presentation;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.chart.ChartsInteractor;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ChartPresenter_Factory implements Factory<ChartPresenter> {
  private final Provider<ChartsInteractor> interactorProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  /**
   * The wildcard type lets any Flowable whose items are a subtype of PositionDetails be supplied.
   */
  private final Provider<Flowable<? extends PositionDetails>> flowableProvider;

  public ChartPresenter_Factory(Provider<ChartsInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<Flowable<? extends PositionDetails>> flowableProvider) {
    this.interactorProvider = interactorProvider;
    this.observerProvider = observerProvider;
    this.flowableProvider = flowableProvider;
  }

  @Override
  public ChartPresenter get() {
    // Resolution order is interactor, observer, then flowable, which matches the constructor's
    // parameter order.
    return newInstance(interactorProvider.get(), observerProvider.get(), flowableProvider.get());
  }

  public static ChartPresenter_Factory create(Provider<ChartsInteractor> interactorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<Flowable<? extends PositionDetails>> flowableProvider) {
    return new ChartPresenter_Factory(interactorProvider, observerProvider, flowableProvider);
  }

  /**
   * Calls the constructor with no null check, so any null argument reaches ChartPresenter
   * unchanged.
   */
  public static ChartPresenter newInstance(ChartsInteractor interactor,
      NetworkConnectionObserver observer, Flowable<? extends PositionDetails> flowable) {
    return new ChartPresenter(interactor, observer, flowable);
  }
}
