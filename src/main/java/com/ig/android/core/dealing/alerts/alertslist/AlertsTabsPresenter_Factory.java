/*
 * Creates an AlertsTabsPresenter around the AlertsNotificationsChannel that its provider returns
 * on each get call.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsTabsPresenter_Factory implements Factory<AlertsTabsPresenter> {
    private final Provider<AlertsNotificationsChannel> channelProvider;

    public AlertsTabsPresenter_Factory(Provider<AlertsNotificationsChannel> channelProvider) {
        this.channelProvider = channelProvider;
    }

    @Override
    public AlertsTabsPresenter get() {
        return newInstance(channelProvider.get());
    }

    public static AlertsTabsPresenter newInstance(AlertsNotificationsChannel channel) {
        return new AlertsTabsPresenter(channel);
    }
}
