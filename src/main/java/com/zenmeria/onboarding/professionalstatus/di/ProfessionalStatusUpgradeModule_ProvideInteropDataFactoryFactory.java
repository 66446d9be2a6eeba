/*
 * Supplies an InteropDataFactory<AppDeviceData> for dependency injection by passing an
 * AppDeviceDataFactory to ProfessionalStatusUpgradeModule. The module instance is held directly,
 * while the AppDeviceDataFactory comes from a provider that is resolved only when get() runs.
 * get() forwards both to the static provideInteropDataFactory. That method calls the module and
 * checks the result for null before returning it.
 */
package com.zenmeria.onboarding.professionalstatus.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeModule_ProvideInteropDataFactoryFactory implements Factory<InteropDataFactory<AppDeviceData>> {
    private final Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider;
    private final ProfessionalStatusUpgradeModule module;

    public ProfessionalStatusUpgradeModule_ProvideInteropDataFactoryFactory(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule, Provider<AppDeviceDataFactory> provider) {
        this.module = professionalStatusUpgradeModule;
        this.appDeviceDataFactoryProvider = provider;
    }

    public static ProfessionalStatusUpgradeModule_ProvideInteropDataFactoryFactory create(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule, Provider<AppDeviceDataFactory> provider) {
        return new ProfessionalStatusUpgradeModule_ProvideInteropDataFactoryFactory(professionalStatusUpgradeModule, provider);
    }

    public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(ProfessionalStatusUpgradeModule professionalStatusUpgradeModule, AppDeviceDataFactory appDeviceDataFactory) {
        InteropDataFactory<AppDeviceData> provideDeviceDataFactory = professionalStatusUpgradeModule.provideInteropDataFactory(appDeviceDataFactory);
        // Throws a NullPointerException with this message when the module returns null, since the
        // module method is not marked @Nullable.
        Preconditions.checkNotNull(provideDeviceDataFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeviceDataFactory;
    }

    @Override 
    public InteropDataFactory<AppDeviceData> get() {
        // The AppDeviceDataFactory is fetched from its provider again on every call.
        return provideInteropDataFactory(this.module, this.appDeviceDataFactoryProvider.get());
    }
}
