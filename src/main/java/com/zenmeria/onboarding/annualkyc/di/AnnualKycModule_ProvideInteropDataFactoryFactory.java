/*
 * Supplies the annual KYC flow with an InteropDataFactory for AppDeviceData by passing an
 * AppDeviceDataFactory to the module's provideInteropDataFactory method. Each get call pulls the
 * dependency from its provider and runs the module method again, so no result is cached here. The
 * static helper also rejects a null result.
 */
package com.zenmeria.onboarding.annualkyc.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnualKycModule_ProvideInteropDataFactoryFactory
        implements Factory<InteropDataFactory<AppDeviceData>> {
    private final AnnualKycModule module;

    private final Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider;

    public AnnualKycModule_ProvideInteropDataFactoryFactory(
            final AnnualKycModule module,
            final Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider) {
        this.module = module;
        this.appDeviceDataFactoryProvider = appDeviceDataFactoryProvider;
    }

    @Override
    public InteropDataFactory<AppDeviceData> get() {
        // The device-data factory is fetched when get is called, not when the constructor runs.
        return provideInteropDataFactory(module, appDeviceDataFactoryProvider.get());
    }

    public static AnnualKycModule_ProvideInteropDataFactoryFactory create(
            final AnnualKycModule module,
            final Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider) {
        return new AnnualKycModule_ProvideInteropDataFactoryFactory(module,
                appDeviceDataFactoryProvider);
    }

    public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
            final AnnualKycModule module, final AppDeviceDataFactory appDeviceDataFactory) {
        // If the module method returns null, this throws a NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideInteropDataFactory(appDeviceDataFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
