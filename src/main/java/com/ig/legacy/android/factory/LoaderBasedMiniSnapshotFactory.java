package com.ig.legacy.android.factory;

import com.ig.legacy.android.endpoint.market.detail.MiniMarketSnapshotData;
import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.controller.SimpleRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.endpoint.market.mini.MiniSnapshotBinder;
import com.ig.legacy.android.endpoint.market.mini.MiniSnapshotFetcher;
import com.ig.legacy.android.endpoint.market.mini.MiniSnapshotRequest;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactory;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.utils.Validate;

/**
 * Factory to produce mini snapshot {@link MiniSnapshotBindable bindable} and {@link MiniSnapshotController controller}
 * <p>
 * The bindable is instantiated once by {@link #getMiniSnapshotBindable()} and returned on all subsequent calls,
 * while {@link #getMiniSnapshotController()} creates a new controller on every call
 */
public class LoaderBasedMiniSnapshotFactory {

    /**
     * The mini snapshot has two separate channels, each with its own mapper, notifier and
     * extractor: one for the empty request state and one for the snapshot data.
     */
    private final MarketDataContainer marketDataContainer;
    private final MiniSnapshotApi miniSnapshotApi;
    private final LoaderBasedFeatureParameters featureParameters;
    private MiniSnapshotBindable miniSnapshotBindable;
    private MiniSnapshotValueExtractor miniSnapshotExtractor;
    private UpdatableFieldMapper miniSnapshotFieldMapper;
    private UpdatableNotifier miniSnapshotNotifier;
    private EmptyRequestValueExtractor emptyRequestExtractor;
    private MiniSnapshotContainer miniSnapshotContainer;
    private UpdatableFieldMapper emptyRequestFieldMapper;
    private UpdatableNotifier emptyRequestNotifier;

    /**
     * Constructor
     *
     * @param featureParameters    the parameters used to setup internal components
     * @param marketDataContainer  market container used in shared communication channel with the
     *                             mini snapshot
     * @param miniSnapshotApi      the api used to fetch the mini snapshot
     */
    public LoaderBasedMiniSnapshotFactory(LoaderBasedFeatureParameters featureParameters, MarketDataContainer marketDataContainer,
                                          MiniSnapshotApi miniSnapshotApi) {
        Validate.notNull(featureParameters);
        Validate.notNull(marketDataContainer);
        Validate.notNull(miniSnapshotApi);
        this.featureParameters = featureParameters;
        this.marketDataContainer = marketDataContainer;
        this.miniSnapshotApi = miniSnapshotApi;

        // Create empty request REST side business objects
        emptyRequestFieldMapper = new UpdatableFieldMapper<>();
        emptyRequestNotifier = new UpdatableNotifier(emptyRequestFieldMapper);
        SimpleEmptyRequestContainer emptyRequestContainer = new SimpleEmptyRequestContainer(emptyRequestNotifier);
        emptyRequestExtractor = new EmptyRequestValueExtractor(emptyRequestContainer);

        // Create mini snapshot REST side business objects
        miniSnapshotFieldMapper = new UpdatableFieldMapper<>();
        miniSnapshotNotifier = new UpdatableNotifier(miniSnapshotFieldMapper);
        // Unlike the empty request container, this container is not given the notifier; updates
        // reach listeners through the DataProvider built in createRequester.
        miniSnapshotContainer = new SimpleMiniSnapshotContainer();
        miniSnapshotExtractor = new MiniSnapshotValueExtractor(miniSnapshotContainer);
    }

    /**
     * Builds a fresh data provider, loader factory and container manager on every call, but they
     * all share the same container, extractor, mapper and notifier fields.
     */
    private Requester<MiniSnapshotRequest> createRequester() {

        // Create LiveDataProvider (REST side)
        DataProvider miniDataProvider = new DataProvider<>(
                miniSnapshotContainer, miniSnapshotExtractor,
                miniSnapshotFieldMapper, miniSnapshotNotifier);

        LoaderFactory miniLoaderFactory = new LoaderFactoryImp<>(
                featureParameters.getContext());
        // Success saving loader is enabled for the mini snapshot loader only.
        miniLoaderFactory.setUseSuccessSavingLoader(true);
        ContainerManager containerManager =
                featureParameters.getContainerManagerFactory().createResetting(miniDataProvider, miniLoaderFactory);

        RequestBuilderFactory requestBuilderFactory = (RequestBuilderFactory<MiniSnapshotRequest, MiniMarketSnapshotData>) request ->
                miniSnapshotApi.fetchSnapshot(request.getEpic(), request.getLastUpdateTime());
        // The descriptor is empty, so every instance of this factory gets the same loader id,
        // whatever the epic.
        int loaderId = LoaderIdGenerator.getLoaderId(LoaderBasedMiniSnapshotFactory.class, "");
        return new SimpleRequester<>(featureParameters.getLoaderManager(),
                miniLoaderFactory, containerManager, requestBuilderFactory, loaderId);
    }

    /**
     * Access the {@link MiniSnapshotBindable bindable}
     *
     * @return the mini snapshot bindable
     */
    public MiniSnapshotBindable getMiniSnapshotBindable() {

        // Lazily created once; later calls return the same binder, so all controllers share it.
        if (miniSnapshotBindable == null) {
            BindableHelper emptyRequestHelper = new BindableHelper(emptyRequestFieldMapper, emptyRequestNotifier, emptyRequestExtractor);
            BindableHelper miniSnapshotHelper = new BindableHelper(miniSnapshotFieldMapper, miniSnapshotNotifier, miniSnapshotExtractor);
            miniSnapshotBindable = new MiniSnapshotBinder(emptyRequestHelper, miniSnapshotHelper);
        }
        return miniSnapshotBindable;
    }

    /**
     * Access the mini snapshot controller
     *
     * @return the mini snapshot controller
     */
    public MiniSnapshotController getMiniSnapshotController() {
        // A new requester and fetcher are made per call, while the bindable and both containers
        // are shared.
        return new MiniSnapshotFetcher(createRequester(), getMiniSnapshotBindable(), miniSnapshotContainer, marketDataContainer);
    }
}
