/*
 * Produces a TransferFundsApi by fetching a ServiceFactory from its Provider and passing it to
 * TransferFundsModule.providesTransferFundsApi. The module and provider are only stored on
 * construction. The lookup, module call and null check all take place in get() through the static
 * provide method.
 */
package com.zenmeria.android.payments.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferFundsModule_ProvidesTransferFundsApiFactory implements Factory<TransferFundsApi> {
    private final TransferFundsModule module;
    private final Provider<ServiceFactory> serviceFactoryProvider;

    public TransferFundsModule_ProvidesTransferFundsApiFactory(TransferFundsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    /**
     * Static wrapper around the constructor. The ServiceFactory provider is kept unresolved.
     */
    public static TransferFundsModule_ProvidesTransferFundsApiFactory create(TransferFundsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
        return new TransferFundsModule_ProvidesTransferFundsApiFactory(module, serviceFactoryProvider);
    }

    /**
     * Shared by get() and direct callers. It throws a NullPointerException with this message if
     * the module returns null.
     */
    public static TransferFundsApi providesTransferFundsApi(TransferFundsModule instance, ServiceFactory serviceFactory) {
        return Preconditions.checkNotNull(instance.providesTransferFundsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TransferFundsApi get() {
        // Each call resolves the ServiceFactory anew and asks the module for another
        // TransferFundsApi. No result is kept in this class.
        return providesTransferFundsApi(module, serviceFactoryProvider.get());
    }
}
