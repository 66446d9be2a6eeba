/*
 * Dagger Factory that builds an OldMarketFactory from four providers. create wraps the providers.
 * Each get call asks every provider for a current value and passes the values, in constructor
 * order, to newInstance, which calls the constructor directly. The factory holds no
 * OldMarketFactory itself, so every get returns a new instance, and any sharing depends on how
 * this factory is used.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.gateway.MarketDetailsApi;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldMarketFactory_Factory implements Factory<OldMarketFactory> {
    private final Provider<LoaderBasedFeatureParameters> parametersProvider;

    private final Provider<LightstreamerController> controllerProvider;

    private final Provider<MarketDetailsApi> marketDetailsApiProvider;

    private final Provider<MiniSnapshotApi> miniSnapshotApiProvider;

    /**
     * Providers are stored without being called; nothing is resolved until get runs.
     */
    public OldMarketFactory_Factory(Provider<LoaderBasedFeatureParameters> parametersProvider,
                                    Provider<LightstreamerController> controllerProvider,
                                    Provider<MarketDetailsApi> marketDetailsApiProvider,
                                    Provider<MiniSnapshotApi> miniSnapshotApiProvider) {
        this.parametersProvider = parametersProvider;
        this.controllerProvider = controllerProvider;
        this.marketDetailsApiProvider = marketDetailsApiProvider;
        this.miniSnapshotApiProvider = miniSnapshotApiProvider;
    }

    /**
     * Static and provider-free: it takes already resolved dependencies and only forwards them to
     * the constructor.
     */
    public static OldMarketFactory newInstance(LoaderBasedFeatureParameters featureParameters,
                                               LightstreamerController controllerProvider, MarketDetailsApi marketDetailsApi, MiniSnapshotApi miniSnapshotApi) {
        return new OldMarketFactory(featureParameters, controllerProvider, marketDetailsApi, miniSnapshotApi);
    }

    public static OldMarketFactory_Factory create(Provider<LoaderBasedFeatureParameters> parametersProvider,
                                                  Provider<LightstreamerController> controllerProvider,
                                                  Provider<MarketDetailsApi> marketDetailsApiProvider,
                                                  Provider<MiniSnapshotApi> miniSnapshotApiProvider) {
        return new OldMarketFactory_Factory(parametersProvider, controllerProvider, marketDetailsApiProvider, miniSnapshotApiProvider);
    }

    @Override
    public OldMarketFactory get() {
        // Each provider is asked once per call, in the order parameters, controller, details API,
        // mini snapshot API.
        return newInstance(parametersProvider.get(), controllerProvider.get(), marketDetailsApiProvider.get(), miniSnapshotApiProvider.get());
    }
}
