/*
 * Builds ValidationProvider objects from five inputs: a deal ticket availability checker, three
 * Observables, and a network connection observer. The Observables carry validation status, deal
 * availability type and model validation status. get() resolves all five Providers in that order
 * on each call and passes the results to newInstance, which forwards them to the constructor
 * unchanged. Each new object therefore receives whatever stream instances the bindings return at
 * that moment.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.di.DealAvailabilityType;
import com.ig.android.core.dealing.trade.ValidationStatus;
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ValidationProvider_Factory implements Factory<ValidationProvider> {
    private final Provider<DealTicketAvailabilityChecker> checkerProvider;

    /**
     * Two status Observables are injected: this one carries ValidationStatus from the trade
     * package, and the other carries ModelValidationStatus from its validation subpackage.
     */
    private final Provider<Observable<ValidationStatus>> statusProvider;

    private final Provider<Observable<DealAvailabilityType>> availabilityProvider;

    private final Provider<Observable<ModelValidationStatus>> modelStatusProvider;

    private final Provider<NetworkConnectionObserver> connectionProvider;

    public ValidationProvider_Factory(Provider<DealTicketAvailabilityChecker> checkerProvider, Provider<Observable<ValidationStatus>> statusProvider, Provider<Observable<DealAvailabilityType>> availabilityProvider, Provider<Observable<ModelValidationStatus>> modelStatusProvider, Provider<NetworkConnectionObserver> connectionProvider) {
        this.checkerProvider = checkerProvider;
        this.statusProvider = statusProvider;
        this.availabilityProvider = availabilityProvider;
        this.modelStatusProvider = modelStatusProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public ValidationProvider get() {
        return newInstance(checkerProvider.get(), statusProvider.get(), availabilityProvider.get(), modelStatusProvider.get(), connectionProvider.get());
    }

    /**
     * The three Observable parameters have distinct element types, so mixing up their order fails
     * to compile.
     */
    public static ValidationProvider newInstance(DealTicketAvailabilityChecker checker, Observable<ValidationStatus> status, Observable<DealAvailabilityType> availability, Observable<ModelValidationStatus> modelStatus, NetworkConnectionObserver connection) {
        return new ValidationProvider(checker, status, availability, modelStatus, connection);
    }

}
