/*
 * Sets the navigator and presenter fields of an AlertDetailsDialogFragment that has already been
 * created, instead of passing them through its constructor. injectMembers takes each value from
 * its provider and assigns it through the static helpers, navigator first and presenter second.
 */
package com.ig.android.core.dealing.alerts.alertdetails;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailsDialogFragment_MembersInjector implements MembersInjector<AlertDetailsDialogFragment> {
    private final Provider<DealingNavigator> navigatorProvider;
    private final Provider<AlertDetailsPresenter> presenterProvider;

    public AlertDetailsDialogFragment_MembersInjector(Provider<DealingNavigator> navigatorProvider, Provider<AlertDetailsPresenter> presenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AlertDetailsDialogFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay non-private and visible from this package.
     */
    public static void injectPresenter(AlertDetailsDialogFragment instance, AlertDetailsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(AlertDetailsDialogFragment instance, DealingNavigator navigator) {
        instance.navigator = navigator;
    }
}
