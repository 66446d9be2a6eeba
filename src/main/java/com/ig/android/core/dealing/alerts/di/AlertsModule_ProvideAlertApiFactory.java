/*
 * Builds the AlertApi binding from an AlertsModule and a ServiceFactory provider. get() pulls a
 * ServiceFactory, passes it to the module's provideAlertApi and checks that the result is not
 * null. The provider is only resolved when get() runs, not when the factory is constructed.
 */
package com.ig.android.core.dealing.alerts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.alerts.gateway.AlertApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsModule_ProvideAlertApiFactory implements Factory <AlertApi> {
    private final AlertsModule module;
    private final Provider<ServiceFactory> serviceFactoryProvider;

    public AlertsModule_ProvideAlertApiFactory(AlertsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public static AlertsModule_ProvideAlertApiFactory create(AlertsModule module,
            Provider<ServiceFactory> serviceFactoryProvider) {
        return new AlertsModule_ProvideAlertApiFactory(module, serviceFactoryProvider);
    }

    public static AlertApi provideAlertApi(AlertsModule instance, ServiceFactory serviceFactory) {
        // A null from the module becomes a NullPointerException carrying this message, so a null
        // AlertApi never reaches the code that injects it.
        return Preconditions.checkNotNull(instance.provideAlertApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AlertApi get() {
        return provideAlertApi(this.module, this.serviceFactoryProvider.get());
    }
}
