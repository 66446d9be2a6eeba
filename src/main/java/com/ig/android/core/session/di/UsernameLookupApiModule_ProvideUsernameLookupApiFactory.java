/*
 * Builds the UsernameLookupApi for the Dagger graph by giving a ServiceFactory to
 * UsernameLookupApiModule. create() sets up the factory with the module and a ServiceFactory
 * provider. Each get() then resolves the ServiceFactory and hands it, through the static
 * provideUsernameLookupApi, to the module, with a null check on the result.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.session.gateway.UsernameLookupApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameLookupApiModule_ProvideUsernameLookupApiFactory implements Factory<UsernameLookupApi> {
    private final UsernameLookupApiModule module;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    public UsernameLookupApiModule_ProvideUsernameLookupApiFactory(UsernameLookupApiModule module,
            Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    @Override
    public UsernameLookupApi get() {
        // The ServiceFactory is fetched at request time, not at construction, so the factory can
        // be built before the ServiceFactory is available.
        return provideUsernameLookupApi(module, serviceFactoryProvider.get());
    }

    /**
     * This only stores the two arguments. Nothing is resolved until get() is called.
     */
    public static UsernameLookupApiModule_ProvideUsernameLookupApiFactory create(UsernameLookupApiModule module,
            Provider<ServiceFactory> serviceFactoryProvider) {
        return new UsernameLookupApiModule_ProvideUsernameLookupApiFactory(module, serviceFactoryProvider);
    }

    public static UsernameLookupApi provideUsernameLookupApi(UsernameLookupApiModule instance,
            ServiceFactory serviceFactory) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideUsernameLookupApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
