/*
 * Fills in an existing AlertsInspirationFragment's presenter and navigator from two providers.
 * injectMembers resolves each provider once per call and writes the values through the static
 * inject methods, which assign the fields directly.
 */
package com.ig.android.core.dealing.alerts.inspiration;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertsInspirationFragment_MembersInjector implements MembersInjector <AlertsInspirationFragment> {
    private final Provider<AlertsInspirationPresenter> presenterProvider;

    private final Provider<DealingNavigator> navigatorProvider;

    public AlertsInspirationFragment_MembersInjector(Provider<AlertsInspirationPresenter> presenterProvider,
            Provider<DealingNavigator> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(AlertsInspirationFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectPresenter(AlertsInspirationFragment instance, AlertsInspirationPresenter presenter) {
        // Because the field is assigned directly from another class, presenter must not be private
        // in AlertsInspirationFragment. The same applies to navigator below.
        instance.presenter = presenter;
    }

    public static void injectNavigator(AlertsInspirationFragment instance, DealingNavigator navigator) {
        instance.navigator = navigator;
    }
}
