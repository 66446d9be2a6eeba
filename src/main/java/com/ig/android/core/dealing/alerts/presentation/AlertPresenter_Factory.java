/*
 * Constructs AlertPresenter from eight collaborators: a network connection observer, an alert data
 * validator, an alert interactor provider, notification settings, a rate-app events communicator,
 * a rates Flowable, an Integer Single and a dealing tracker. get() resolves every Provider and
 * forwards the results to newInstance, which calls the presenter constructor with the arguments in
 * the same order. Unlike several sibling factories, it has no static create() method, so the
 * factory is built through its public constructor.
 */
package com.ig.android.core.dealing.alerts.presentation;

import com.ig.android.core.dealing.DealingNotificationsSettings;
import com.ig.android.core.dealing.DealingRateAppEventsCommunicator;
import com.ig.android.core.dealing.alerts.interactor.AlertInteractorProvider;
import com.ig.android.core.dealing.alerts.validation.AlertDataValidator;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.instruments.data.Rates;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Provider;

public final class AlertPresenter_Factory implements Factory<AlertPresenter> {
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<AlertDataValidator> alertDataValidatorProvider;

  private final Provider<AlertInteractorProvider> alertInteractors;

  private final Provider<DealingNotificationsSettings> notificationsSettings;

  private final Provider<DealingRateAppEventsCommunicator> rateAppEventsCommunicator;

  /**
   * The wildcard lets the binding supply a Flowable of any Rates subtype, and the presenter
   * receives it with the same bounded type.
   */
  private final Provider<Flowable<? extends Rates>> rates;

  /**
   * The meaning of this Integer Single is set by its binding. Here it is only passed through
   * unchanged as the seventh constructor argument.
   */
  private final Provider<Single<Integer>> intSingle;

  private final Provider<DealingTracker> dealingTracker;

  public AlertPresenter_Factory(
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<AlertDataValidator> alertDataValidatorProvider,
      Provider<AlertInteractorProvider> alertInteractors,
      Provider<DealingNotificationsSettings> notificationsSettings,
      Provider<DealingRateAppEventsCommunicator> rateAppEventsCommunicator,
      Provider<Flowable<? extends Rates>> rates, Provider<Single<Integer>> intSingle,
      Provider<DealingTracker> dealingTracker) {
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.alertDataValidatorProvider = alertDataValidatorProvider;
    this.alertInteractors = alertInteractors;
    this.notificationsSettings = notificationsSettings;
    this.rateAppEventsCommunicator = rateAppEventsCommunicator;
    this.rates = rates;
    this.intSingle = intSingle;
    this.dealingTracker = dealingTracker;
  }

  @Override
  public AlertPresenter get() {
    // A new AlertPresenter is built on each call. The eight Providers are queried left to right,
    // and an exception from any of them aborts construction.
    return newInstance(networkConnectionObserverProvider.get(), alertDataValidatorProvider.get(), alertInteractors.get(), notificationsSettings.get(), rateAppEventsCommunicator.get(), rates.get(), intSingle.get(), dealingTracker.get());
  }

  public static AlertPresenter newInstance(
      NetworkConnectionObserver networkConnectionObserver, AlertDataValidator alertDataValidator,
      AlertInteractorProvider alertInteractors, DealingNotificationsSettings notificationsSettings,
      DealingRateAppEventsCommunicator rateAppEventsCommunicator, Flowable<? extends Rates> rates,
      Single<Integer> intSingle, DealingTracker dealingTracker) {
    return new AlertPresenter(networkConnectionObserver, alertDataValidator, alertInteractors, notificationsSettings, rateAppEventsCommunicator, rates, intSingle, dealingTracker);
  }
}
