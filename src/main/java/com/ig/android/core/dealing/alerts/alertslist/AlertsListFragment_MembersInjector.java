/*
 * Sets the presenter and alertsAdapter fields of an AlertsListFragment that already exists.
 * injectMembers assigns the presenter first and the adapter second, each taken from its own
 * provider.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsListFragment_MembersInjector implements MembersInjector<AlertsListFragment> {
    private final Provider<AlertsListPresenter> presenterProvider;
    private final Provider<AlertsListAdapter> adapterProvider;

    public AlertsListFragment_MembersInjector(Provider<AlertsListPresenter> presenterProvider, Provider<AlertsListAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(AlertsListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAlertsAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes the field directly, so alertsAdapter must stay non-private.
     */
    public static void injectAlertsAdapter(AlertsListFragment instance, AlertsListAdapter adapter) {
        instance.alertsAdapter = adapter;
    }

    public static void injectPresenter(AlertsListFragment instance, AlertsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
