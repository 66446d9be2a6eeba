/*
 * Builds GetAlertInteractor from an AlertRepository, an AlertDetailsMode and a DateFormatProvider.
 * Each get() resolves the three providers and calls newInstance, which gives a new interactor per
 * call. AlertDetailsModule_ModeFactory is one source of such a mode, and it null-checks
 * module.mode() before handing it over.
 */
package com.ig.android.core.dealing.alerts.interactor;

import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsMode;
import com.ig.android.core.dealing.alerts.gateway.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertInteractor_Factory implements Factory <GetAlertInteractor> {
    private final Provider<AlertRepository> repositoryProvider;
    /**
     * Supplies the mode passed into each interactor. It is resolved again on every get(), so each
     * interactor receives the mode the provider returns at its construction.
     */
    private final Provider<AlertDetailsMode> modeProvider;
    private final Provider<DateFormatProvider> dateFormatProvider;

    public GetAlertInteractor_Factory(Provider<AlertRepository> repositoryProvider, Provider<AlertDetailsMode> modeProvider,
            Provider<DateFormatProvider> dateFormatProvider) {
        this.repositoryProvider = repositoryProvider;
        this.modeProvider = modeProvider;
        this.dateFormatProvider = dateFormatProvider;
    }

    public static GetAlertInteractor newInstance(AlertRepository repository, AlertDetailsMode mode,
            DateFormatProvider dateFormatProvider) {
        return new GetAlertInteractor(repository, mode, dateFormatProvider);
    }

    public static GetAlertInteractor_Factory create(Provider<AlertRepository> repositoryProvider,
            Provider<AlertDetailsMode> modeProvider, Provider<DateFormatProvider> dateFormatProvider) {
        return new GetAlertInteractor_Factory(repositoryProvider, modeProvider, dateFormatProvider);
    }

    @Override
    public GetAlertInteractor get() {
        return newInstance(this.repositoryProvider.get(), this.modeProvider.get(), this.dateFormatProvider.get());
    }
}
