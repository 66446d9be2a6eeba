/*
 * Assembles AlertsListInteractor from four dependencies: the alert repository, a network
 * connection observer, the instruments repository and a date format provider. Each get() resolves
 * all four providers and passes the results to the constructor through newInstance, which gives a
 * new interactor per call. create() and the public constructor are equivalent ways to build this
 * factory.
 */
package com.ig.android.core.dealing.alerts.interactor;

import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.android.core.dealing.alerts.gateway.AlertRepository;
import com.ig.android.core.instruments.InstrumentsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertsListInteractor_Factory implements Factory <AlertsListInteractor> {
    private final Provider<AlertRepository> repositoryProvider;
    private final Provider<NetworkConnectionObserver> networkObserverProvider;
    private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;
    /**
     * The field is named dateFormatProvider but holds a Provider<DateFormatProvider>. get() calls
     * it to obtain the DateFormatProvider itself.
     */
    private final Provider<DateFormatProvider> dateFormatProvider;

    public AlertsListInteractor_Factory(Provider<AlertRepository> repositoryProvider,
            Provider<NetworkConnectionObserver> networkObserverProvider,
            Provider<InstrumentsRepository> instrumentsRepositoryProvider, Provider<DateFormatProvider> dateFormatProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
        this.dateFormatProvider = dateFormatProvider;
    }

    public static AlertsListInteractor newInstance(AlertRepository repository, NetworkConnectionObserver networkObserver,
            InstrumentsRepository instrumentsRepository, DateFormatProvider dateFormatProvider) {
        return new AlertsListInteractor(repository, networkObserver, instrumentsRepository, dateFormatProvider);
    }

    public static AlertsListInteractor_Factory create(Provider<AlertRepository> repositoryProvider,
            Provider<NetworkConnectionObserver> networkObserverProvider, Provider<InstrumentsRepository> instrumentsRepositoryProvider,
            Provider<DateFormatProvider> dateFormatProvider) {
        return new AlertsListInteractor_Factory(repositoryProvider, networkObserverProvider, instrumentsRepositoryProvider,
                dateFormatProvider);
    }

    @Override
    public AlertsListInteractor get() {
        // Providers are resolved left to right: repository, network observer, instruments
        // repository, then date format. If a provider throws, construction stops before the later
        // providers run.
        return newInstance(this.repositoryProvider.get(), this.networkObserverProvider.get(),
                this.instrumentsRepositoryProvider.get(), this.dateFormatProvider.get());
    }
}
