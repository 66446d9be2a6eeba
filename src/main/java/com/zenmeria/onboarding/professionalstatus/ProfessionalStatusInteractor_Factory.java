/*
 * Builds ProfessionalStatusInteractor instances for dependency injection from a
 * NetworkConnectionObserver provider and a ProfessionalStatusUpgradeApi provider. get() resolves
 * both providers and hands them to newInstance, which calls the constructor directly. create only
 * wraps the providers and does not resolve them.
 */
package com.zenmeria.onboarding.professionalstatus;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusInteractor_Factory implements Factory<ProfessionalStatusInteractor> {
    private final Provider<ProfessionalStatusUpgradeApi> apiProvider;
    private final Provider<NetworkConnectionObserver> observerProvider;

    /**
     * The parameters come as observer, then API, which matches newInstance and the interactor's
     * constructor. The fields are declared in a different order, so match them by name when
     * editing.
     */
    public ProfessionalStatusInteractor_Factory(Provider<NetworkConnectionObserver> provider, Provider<ProfessionalStatusUpgradeApi> provider2) {
        this.observerProvider = provider;
        this.apiProvider = provider2;
    }

    public static ProfessionalStatusInteractor newInstance(NetworkConnectionObserver networkConnectionObserver, ProfessionalStatusUpgradeApi professionalStatusUpgradeApi) {
        return new ProfessionalStatusInteractor(networkConnectionObserver, professionalStatusUpgradeApi);
    }

    public static ProfessionalStatusInteractor_Factory create(Provider<NetworkConnectionObserver> provider, Provider<ProfessionalStatusUpgradeApi> provider2) {
        return new ProfessionalStatusInteractor_Factory(provider, provider2);
    }

    @Override 
    public ProfessionalStatusInteractor get() {
        return newInstance(this.observerProvider.get(), this.apiProvider.get());
    }
}
