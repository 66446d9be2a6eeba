/*
 * Dagger factory that serves LightstreamerController requests. On each get() it takes an
 * IgLightstreamerController from the injected provider and passes it to the module. The module
 * returns the object unchanged, and the static provideLightstreamerController checks that the
 * result is not null. The object that comes out is therefore the implementation the provider
 * supplied, typed as the interface.
 */
package com.ig.legacy.di;

import com.ig.legacy.android.lightstreamer.IgLightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderBasedFeatureModule_ProvideLightstreamerControllerFactory implements
        Factory<LightstreamerController> {
    private final LoaderBasedFeatureModule module;

    /**
     * The only source of controller instances here: the factory does not store what the provider
     * returns.
     */
    private final Provider<IgLightstreamerController> controllerProvider;

    public LoaderBasedFeatureModule_ProvideLightstreamerControllerFactory(
            LoaderBasedFeatureModule module,
            Provider<IgLightstreamerController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public LightstreamerController get() {
        // The controller is fetched on every get(), so whether repeated calls share one instance
        // depends only on how the provider is bound.
        return provideLightstreamerController(module, controllerProvider.get());
    }

    public static LoaderBasedFeatureModule_ProvideLightstreamerControllerFactory create(
            LoaderBasedFeatureModule module,
            Provider<IgLightstreamerController> controllerProvider) {
        return new LoaderBasedFeatureModule_ProvideLightstreamerControllerFactory(module, controllerProvider);
    }

    /**
     * This method proxies the call to {@code module.provideLightstreamerController(controller)}.
     */
    public static LightstreamerController provideLightstreamerController(
            LoaderBasedFeatureModule instance, IgLightstreamerController controller) {
        // A null controller from the provider passes through the module and fails here with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideLightstreamerController(controller),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
