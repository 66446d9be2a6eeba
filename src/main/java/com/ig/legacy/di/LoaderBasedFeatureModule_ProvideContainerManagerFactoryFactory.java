/*
 * Dagger factory for ContainerManagerFactory: get() calls the static
 * provideContainerManagerFactory, which asks the module for a new instance and throws a
 * NullPointerException if the module returns null.
 */
package com.ig.legacy.di;

import com.ig.legacy.android.framework.ContainerManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderBasedFeatureModule_ProvideContainerManagerFactoryFactory implements
        Factory<ContainerManagerFactory> {
    private final LoaderBasedFeatureModule module;

    public LoaderBasedFeatureModule_ProvideContainerManagerFactoryFactory(
            LoaderBasedFeatureModule module) {
        this.module = module;
    }

    @Override
    public ContainerManagerFactory get() {
        return provideContainerManagerFactory(module);
    }

    public static LoaderBasedFeatureModule_ProvideContainerManagerFactoryFactory create(LoaderBasedFeatureModule module) {
        return new LoaderBasedFeatureModule_ProvideContainerManagerFactoryFactory(module);
    }

    /**
     * This method proxies the call to {@code module.provideContainerManagerFactory()}.
     */
    public static ContainerManagerFactory provideContainerManagerFactory(
            LoaderBasedFeatureModule instance) {
        // The module method builds a new object on every call, so calling get() directly yields a
        // fresh ContainerManagerFactory each time. The @LegacyActivityScope sharing has to come
        // from whatever wraps this factory.
        return Preconditions.checkNotNull(
                instance.provideContainerManagerFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
