/*
 * Creates an AlertsListAdapterPresenter from three dependencies, each taken from its provider on
 * every get call: a display-period formatter, dealing account info and a string resolver. Nothing
 * is cached, so two get calls give two presenters, although the dependencies inside them may be
 * shared, depending on how each provider is bound.
 */
package com.ig.android.core.dealing.alerts.alertslist;

import com.ig.android.core.base.format.DisplayPeriodFormatter;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsListAdapterPresenter_Factory implements Factory<AlertsListAdapterPresenter> {
    private final Provider<DisplayPeriodFormatter> formatterProvider;
    private final Provider<DealingAccountInfoProvider> accountInfoProvider;
    private final Provider<StringResolver> resolverProvider;

    public AlertsListAdapterPresenter_Factory(Provider<DisplayPeriodFormatter> formatterProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<StringResolver> resolverProvider) {
        this.formatterProvider = formatterProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public AlertsListAdapterPresenter get() {
        return newInstance(formatterProvider.get(), accountInfoProvider.get(), resolverProvider.get());
    }

    /**
     * Builds the presenter from dependencies the caller already holds, in the same order the
     * constructor takes them.
     */
    public static AlertsListAdapterPresenter newInstance(DisplayPeriodFormatter formatter, DealingAccountInfoProvider accountInfoProvider, StringResolver resolver) {
        return new AlertsListAdapterPresenter(formatter, accountInfoProvider, resolver);
    }
}
