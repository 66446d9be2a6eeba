package com.ig.android.core.dealing.alerts.inspiration;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The constructor discards both providers, so this injector holds no state; only the static inject
 * methods assign fields.
 */
public final class AlertsInspirationFragment_MembersInjector implements MembersInjector <AlertsInspirationFragment> {
    public AlertsInspirationFragment_MembersInjector(Provider<AlertsInspirationPresenter> presenterProvider,
            Provider<DealingNavigator> dealingNavigatorProvider) {
    }

    /**
     * Writes the field directly, so presenter must be accessible from this package.
     */
    public static void injectPresenter(AlertsInspirationFragment instance, AlertsInspirationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(AlertsInspirationFragment instance, DealingNavigator navigator) {
        instance.navigator = navigator;
    }
}
