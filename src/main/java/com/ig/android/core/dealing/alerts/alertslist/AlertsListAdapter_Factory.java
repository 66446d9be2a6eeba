/*
 * Creates an AlertsListAdapter around the AlertsListAdapterPresenter that its provider returns on
 * each get call.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsListAdapter_Factory implements Factory<AlertsListAdapter> {
    private final Provider<AlertsListAdapterPresenter> presenterProvider;

    public AlertsListAdapter_Factory(Provider<AlertsListAdapterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AlertsListAdapter get() {
        return newInstance(presenterProvider.get());
    }

    public static AlertsListAdapter newInstance(AlertsListAdapterPresenter presenter) {
        return new AlertsListAdapter(presenter);
    }
}
