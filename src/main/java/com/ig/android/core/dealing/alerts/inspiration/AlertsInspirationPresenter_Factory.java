/*
 * Produces AlertsInspirationPresenter instances for injection, each constructed with the
 * DealingNotificationsSettings resolved from the provider when get() runs. newInstance lets a
 * caller build one from settings it already holds.
 */
package com.ig.android.core.dealing.alerts.inspiration;

import com.ig.android.core.dealing.DealingNotificationsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsInspirationPresenter_Factory implements Factory <AlertsInspirationPresenter> {
    private final Provider<DealingNotificationsSettings> settingsProvider;

    public AlertsInspirationPresenter_Factory(Provider<DealingNotificationsSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static AlertsInspirationPresenter newInstance(DealingNotificationsSettings settings) {
        return new AlertsInspirationPresenter(settings);
    }

    @Override
    public AlertsInspirationPresenter get() {
        // A new presenter is built on every call, and nothing is cached here.
        return newInstance(this.settingsProvider.get());
    }
}
