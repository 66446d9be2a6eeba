/*
 * Supplies a ClientDetailsApi by handing a ServiceFactory, read from an injected Provider, to
 * TransferFundsModule.providesClientDetailsApi. create() and the constructor only store the module
 * and provider. get() resolves the ServiceFactory, calls the module and null-checks the returned
 * API.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.ClientDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferFundsModule_ProvidesClientDetailsApiFactory implements Factory<ClientDetailsApi> {
    private final TransferFundsModule module;
    private final Provider<ServiceFactory> serviceFactoryProvider;

    public TransferFundsModule_ProvidesClientDetailsApiFactory(TransferFundsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    /**
     * Builds the factory without resolving the ServiceFactory. That lookup waits until get().
     */
    public static TransferFundsModule_ProvidesClientDetailsApiFactory create(TransferFundsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
        return new TransferFundsModule_ProvidesClientDetailsApiFactory(module, serviceFactoryProvider);
    }

    /**
     * Callers holding a ServiceFactory already can use this directly. A null API from the module
     * becomes a NullPointerException with this message.
     */
    public static ClientDetailsApi providesClientDetailsApi(TransferFundsModule instance, ServiceFactory serviceFactory) {
        return Preconditions.checkNotNull(instance.providesClientDetailsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClientDetailsApi get() {
        // The ServiceFactory is fetched per call, so every get() asks the module for a
        // ClientDetailsApi again.
        return providesClientDetailsApi(module, serviceFactoryProvider.get());
    }
}
