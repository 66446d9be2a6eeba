/*
 * Sets the presenter field of an AlertsListActivity that already exists, taking a fresh
 * AlertsTabsPresenter from the provider each time injectMembers runs.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsListActivity_MembersInjector implements MembersInjector<AlertsListActivity> {
    private final Provider<AlertsTabsPresenter> presenterProvider;

    public AlertsListActivity_MembersInjector(Provider<AlertsTabsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AlertsListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so it must not be private.
     */
    public static void injectPresenter(AlertsListActivity instance, AlertsTabsPresenter presenter) {
        instance.presenter = presenter;
    }
}
