/*
 * Builds and caches, per market epic, the objects that load market details and feed them to views:
 * a market data container with its field mapper, notifier, streaming valve and binder, plus a mini
 * snapshot factory sharing that container. The first request for an epic creates this bundle,
 * stores it in a map and starts a market details loader that writes into the same container. Later
 * calls reuse the bundle, and reload swaps the loader while keeping the container, so existing
 * binders stay attached to the same mapper and notifier.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.market.MarketDataFactory;
import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.BindableHelperFactory;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.gateway.MarketDetailsApi;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactory;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.MarketDataStreamable;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.controller.market.MarketDataBinder;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.controller.market.MarketDataValueExtractor;
import com.ig.legacy.dataprovider.market.MarketDataLightstreamerValve;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@LegacyActivityScope
public class OldMarketFactory implements MarketDataFactory {
    private final LoaderBasedFeatureParameters featureParameters;
    private final LightstreamerController lightstreamerController;
    private final MarketDetailsApi marketDetailsApi;
    private final MiniSnapshotApi miniSnapshotApi;
    /**
     * Keyed by epic; entries are added on first use and never removed, so an epic keeps one bundle
     * for this factory's lifetime.
     */
    private final Map<String, CommunicationsContainer> communicationsContainers = new HashMap<>();


    @Inject
    public OldMarketFactory(LoaderBasedFeatureParameters featureParameters, LightstreamerController lightstreamerController,
                            MarketDetailsApi marketDetailsApi, MiniSnapshotApi miniSnapshotApi) {
        this.featureParameters = featureParameters;
        this.lightstreamerController = lightstreamerController;
        this.marketDetailsApi = marketDetailsApi;
        this.miniSnapshotApi = miniSnapshotApi;
    }

    /**
     * The loader id comes from this class plus the epic, so startLoader and reload compute the
     * same id for an epic and reload can remove the running loader.
     */
    private void startLoader(String epic, Container<ResponseHolder<MarketDataModel>> marketDetailsDataProvider) {
        int loaderId = LoaderIdGenerator.getLoaderId(OldMarketFactory.class, epic);

        LoaderFactory loaderFactory =
                new LoaderFactoryImp<>(featureParameters.getContext());
        loaderFactory.setRequest(marketDetailsApi.getMarketDetails(epic));
        ContainerManager containerManager =
                featureParameters.getContainerManagerFactory().createResetting(marketDetailsDataProvider, loaderFactory);
        // Android's initLoader reuses an existing loader with the same id rather than starting
        // another, which is why reload destroys the old loader before calling this.
        featureParameters.getLoaderManager().initLoader(loaderId, null, containerManager);
    }

    /**
     * The map entry must be stored before createDataProvider runs, because createDataProvider
     * calls back into this method; with the entry already present that inner call returns it
     * instead of recursing without end.
     */
    private CommunicationsContainer getCommunicationsContainer(String epic) {
        if (communicationsContainers.get(epic) == null) {
            communicationsContainers.put(epic, new CommunicationsContainer(lightstreamerController));
            startLoader(epic, createDataProvider(epic));
        }
        return communicationsContainers.get(epic);
    }

    /**
     * Wraps the epic's shared container, mapper and notifier in a new data provider with a fresh
     * value extractor and the epic's valve. For an epic not yet seen, the call first creates the
     * bundle and starts its loader.
     */
    protected DataProvider<MarketDataModel> createDataProvider(String epic) {
        CommunicationsContainer communicationsContainer = getCommunicationsContainer(epic);
        DataProvider marketDetailsDataProvider = new DataProvider<>(
                communicationsContainer.marketDataContainer, new MarketDataValueExtractor(communicationsContainer.marketDataContainer),
                communicationsContainer.fieldMapper, communicationsContainer.notifier);
        marketDetailsDataProvider.setValve(communicationsContainer.valve);
        return marketDetailsDataProvider;
    }

    public MarketDataContainer getMarketDataContainer(String epic) {
        return getCommunicationsContainer(epic).marketDataContainer;
    }

    public MarketDataBinder getMarketDataBinder(String epic) {
        return getCommunicationsContainer(epic).binder;
    }

    /**
     * Created once per epic by its mini snapshot factory and returned again on later calls.
     */
    public MiniSnapshotBindable getMiniSnapshotBindable(String epic) {
        return getCommunicationsContainer(epic).miniSnapshotFactory.getMiniSnapshotBindable();
    }

    /**
     * Returns a new controller, with its own requester, on every call; all of them share the
     * epic's containers.
     */
    public MiniSnapshotController getMiniSnapshotController(String epic) {
        return getCommunicationsContainer(epic).miniSnapshotFactory.getMiniSnapshotController();
    }

    /**
     * Ignores epics never requested. Otherwise it builds a new data provider on the existing
     * container, destroys the loader with the epic's id and starts a new one, so details are
     * fetched again.
     */
    public void reload(String epic) {
        if (communicationsContainers.get(epic) != null) {
            DataProvider<MarketDataModel> newDataProvider = createDataProvider(epic);
            int loaderId = LoaderIdGenerator.getLoaderId(OldMarketFactory.class, epic);
            featureParameters.getLoaderManager().destroyLoader(loaderId);
            startLoader(epic, newDataProvider);
        }
    }

    /**
     * As an inner class it reads featureParameters and miniSnapshotApi from the enclosing factory.
     * Field initialisers run before the constructor body, so the valve, binder helper and mini
     * snapshot factory all see the same mapper, notifier and container.
     */
    private class CommunicationsContainer {
        private final UpdatableFieldMapper fieldMapper = new UpdatableFieldMapper<>();
        private final UpdatableNotifier notifier = new UpdatableNotifier(fieldMapper);
        private final SimpleMarketDataContainer marketDataContainer = new SimpleMarketDataContainer(notifier);
        private final MarketDataLightstreamerValve valve;
        private final MarketDataBinder binder;
        private final LoaderBasedMiniSnapshotFactory miniSnapshotFactory;

        protected CommunicationsContainer(LightstreamerController lightstreamerController) {
            valve = new MarketDataLightstreamerValve(lightstreamerController, marketDataContainer, fieldMapper,
                    new MarketDataStreamable(marketDataContainer), featureParameters.getContext());
            BindableHelper emptyHelper = new BindableHelperFactory().createHelper();
            BindableHelper helper = new BindableHelper(fieldMapper, notifier, new MarketDataValueExtractor(marketDataContainer));
            binder = new MarketDataBinder(emptyHelper, helper, valve);
            miniSnapshotFactory = new LoaderBasedMiniSnapshotFactory(featureParameters, marketDataContainer, miniSnapshotApi);
        }
    }
}
