/*
 * Wires up the consideration-charge feature from one field mapper, a notifier over it, a response
 * container and a value extractor reading that container. These feed one DataProvider, which a
 * ReloadableRequester fills with responses from the charges API. All of these are built once per
 * factory instance. Every binder and controller it hands out therefore shares the same container,
 * notifier and requester.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.ReloadableRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.dataprovider.stockbroking.StockbrokingConsiderationChargeValueExtractor;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.utils.Validate;

public class StockbrokingConsiderationChargeFactory implements StockbrokingConsiderationChargeController.Factory
        , StockbrokingConsiderationChargeBindable.Factory {
    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;
    private final StockbrokingConsiderationChargeResponseContainer responseContainer;
    /**
     * One requester is shared by every controller from this factory; its lambda sends each request
     * to estimateOrderSize on the API passed to the constructor.
     */
    private final ReloadableRequester<StockbrokingOrderEstimateRequest, StockbrokingOrderEstimateResponse> requester;
    private final ValueExtractor valueExtractor;

    public StockbrokingConsiderationChargeFactory(final LoaderBasedFeatureParameters params, StockbrokingChargesApi stockbrokingChargesApi) {
        // Only params is checked here; its context, loader manager and container manager factory
        // are all read below.
        Validate.notNull(params);
        //Create field mapper, data notifier, response container and extractor
        fieldMapper = new UpdatableFieldMapper();
        // Built on the same mapper that binders register with, so it can reach the Updatables
        // bound to each field.
        notifier = new UpdatableNotifier(fieldMapper);
        responseContainer = new StockbrokingConsiderationChargeResponseContainer();
        // Reads from the container created just above, so it has to come after it.
        valueExtractor = new StockbrokingConsiderationChargeValueExtractor(responseContainer);
        //Create DataProvider
        final DataProvider<StockbrokingOrderEstimateResponse> dataProvider = new DataProvider<>(responseContainer, valueExtractor, fieldMapper, notifier);
        //Create Loader Id
        final int loaderId = LoaderIdGenerator.getLoaderId(StockbrokingConsiderationChargeFactory.class, "");
        //Create Loader Factory
        final LoaderFactoryImp<StockbrokingOrderEstimateResponse> loaderFactory = new LoaderFactoryImp<>(params.getContext());
        //Create a ReloadableRequester
        this.requester = new ReloadableRequester<>(params.getLoaderManager(), dataProvider, loaderId,
                loaderFactory, request -> stockbrokingChargesApi.estimateOrderSize(request), params.getContainerManagerFactory());
    }

    @Override
    public StockbrokingConsiderationChargeBindable getStockbrokingConsiderationChargeBindable() {
        // Returns a new binder on each call, but each binder's helper wraps the same mapper,
        // notifier and extractor, so bindings made through different binders share one data
        // source.
        return new StockbrokingConsiderationChargeBinder(new BindableHelper(fieldMapper, notifier, valueExtractor));
    }

    @Override
    public StockbrokingConsiderationChargeController getStockbrokingConsiderationChargeController() {
        // Each controller gets its own new request container, while the requester and response
        // container are shared; two controllers keep separate request fields but read one result.
        return new StockbrokingConsiderationChargeController(new StockbrokingConsiderationChargeRequestContainer(),
                requester, responseContainer);
    }
}
