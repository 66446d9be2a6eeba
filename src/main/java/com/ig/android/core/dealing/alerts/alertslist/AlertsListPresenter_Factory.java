/*
 * Creates an AlertsListPresenter from three interactors: one for the alerts list, one for deleting
 * alerts and one for live alert updates. Each is taken from its own provider on every get call.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import com.ig.android.core.dealing.alerts.interactor.AlertsListInteractor;
import com.ig.android.core.dealing.alerts.interactor.DeleteAlertInteractor;
import com.ig.android.core.dealing.alerts.ls.AlertLsUpdatesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsListPresenter_Factory implements Factory<AlertsListPresenter> {
    private final Provider<AlertsListInteractor> interactorProvider;
    private final Provider<DeleteAlertInteractor> deleteInteractorProvider;
    private final Provider<AlertLsUpdatesInteractor> lsUpdatesProvider;

    public AlertsListPresenter_Factory(Provider<AlertsListInteractor> interactorProvider, Provider<DeleteAlertInteractor> deleteInteractorProvider, Provider<AlertLsUpdatesInteractor> lsUpdatesProvider) {
        this.interactorProvider = interactorProvider;
        this.deleteInteractorProvider = deleteInteractorProvider;
        this.lsUpdatesProvider = lsUpdatesProvider;
    }

    /**
     * Resolves the three providers in constructor order and returns a new presenter every time,
     * with no caching.
     */
    @Override
    public AlertsListPresenter get() {
        return newInstance(interactorProvider.get(), deleteInteractorProvider.get(), lsUpdatesProvider.get());
    }

    /**
     * Builds the presenter from interactors the caller already holds, passing them to the
     * constructor unchanged.
     */
    public static AlertsListPresenter newInstance(AlertsListInteractor interactor, DeleteAlertInteractor deleteInteractor, AlertLsUpdatesInteractor lsUpdatesInteractor) {
        return new AlertsListPresenter(interactor, deleteInteractor, lsUpdatesInteractor);
    }
}
