/*
 * Supplies ProfessionalStatusUpgradeApi to the injection graph through
 * ProfessionalStatusApiModule, which builds it from a ServiceFactory. The factory holds the module
 * instance itself and a provider for the ServiceFactory. get() resolves the provider on each call
 * and routes both through the static provideProfessionalStatusUpgradeApi, which checks the
 * module's result for null. The static method can also be called directly with a ready
 * ServiceFactory.
 */
package com.zenmeria.onboarding.professionalstatus.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfessionalStatusApiModule_ProvideProfessionalStatusUpgradeApiFactory implements Factory<ProfessionalStatusUpgradeApi> {
    private final ProfessionalStatusApiModule module;
    private final Provider<ServiceFactory> serviceFactoryProvider;

    public ProfessionalStatusApiModule_ProvideProfessionalStatusUpgradeApiFactory(ProfessionalStatusApiModule professionalStatusApiModule, Provider<ServiceFactory> provider) {
        this.module = professionalStatusApiModule;
        this.serviceFactoryProvider = provider;
    }

    public static ProfessionalStatusApiModule_ProvideProfessionalStatusUpgradeApiFactory create(ProfessionalStatusApiModule professionalStatusApiModule, Provider<ServiceFactory> provider) {
        return new ProfessionalStatusApiModule_ProvideProfessionalStatusUpgradeApiFactory(professionalStatusApiModule, provider);
    }

    public static ProfessionalStatusUpgradeApi provideProfessionalStatusUpgradeApi(ProfessionalStatusApiModule professionalStatusApiModule, ServiceFactory serviceFactory) {
        ProfessionalStatusUpgradeApi provideProfessionalStatusUpgradeApi = professionalStatusApiModule.provideProfessionalStatusUpgradeApi(serviceFactory);
        // If the module returns null, this throws a NullPointerException with this message. The
        // failure therefore shows up at injection time rather than when the API is first used.
        Preconditions.checkNotNull(provideProfessionalStatusUpgradeApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideProfessionalStatusUpgradeApi;
    }

    @Override 
    public ProfessionalStatusUpgradeApi get() {
        // Each call asks the provider for a ServiceFactory and calls the module again, so nothing
        // is cached here.
        return provideProfessionalStatusUpgradeApi(this.module, this.serviceFactoryProvider.get());
    }
}
